package com.welvenor.sharemall.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress nears max, with the percentage in the
 * middle unless {@link #setShowText(boolean)} turns it off. A new progress fills in gradually
 * unless {@link #setAnimated(boolean)} turns that off.
 */
public class RoundProgressView extends View {

    private static final int RING_COLOR = 0xFFEEEEEE;
    private static final int PROGRESS_COLOR = 0xFFE53935;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private boolean showText = true;
    private boolean animated = true;
    private ValueAnimator animator;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    /**
     * A max of 0 or less draws an empty ring.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animated) {
            this.progress = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofInt(this.progress, progress).setDuration(600);
        animator.addUpdateListener(a -> {
            this.progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Turning it off also jumps a running fill to its end.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
        if (!animated && animator != null) {
            animator.end();
        }
    }

    /**
     * Share of the ring filled, from 0 to 1; progress beyond max fills it.
     */
    float getFraction() {
        return max <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) progress / max));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float inset = stroke / 2f;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(RING_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawArc(oval, -90, 360 * getFraction(), false, paint);
        if (showText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getHeight() / 5f);
            canvas.drawText(Math.round(getFraction() * 100) + "%", getWidth() / 2f,
                    getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
