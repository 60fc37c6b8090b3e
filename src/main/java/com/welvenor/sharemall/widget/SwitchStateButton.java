package com.welvenor.sharemall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track, red when on and grey when off, with a white knob at the
 * right or left end. A tap or {@link #toggle()} flips it and tells the listener;
 * {@link #setmCurrentState(boolean)} sets it quietly.
 */
public class SwitchStateButton extends View {

    public interface ChangeStateListener {
        void onStateChanged(boolean isOn);
    }

    private static final int ON_COLOR = 0xFFE53935;
    private static final int OFF_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean mCurrentState;
    private ChangeStateListener changeStateListener;

    public SwitchStateButton(Context context) {
        this(context, null);
    }

    public SwitchStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean getCurrentState() {
        return mCurrentState;
    }

    /**
     * Sets the state without telling the listener, as when a screen shows saved data.
     */
    public void setmCurrentState(boolean state) {
        mCurrentState = state;
        invalidate();
    }

    /**
     * Flips the state and tells the listener the new one.
     */
    public void toggle() {
        setmCurrentState(!mCurrentState);
        if (changeStateListener != null) {
            changeStateListener.onStateChanged(mCurrentState);
        }
    }

    public void setChangeStateListener(ChangeStateListener listener) {
        changeStateListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(mCurrentState ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float knobX = mCurrentState ? getWidth() - radius : radius;
        canvas.drawCircle(knobX, radius, radius * 0.8f, paint);
    }
}
