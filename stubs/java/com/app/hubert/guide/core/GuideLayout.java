/*
 * Stands in for NewbieGuide's GuideLayout (com.app.hubert.guide, not served): the dimmed layer of
 * one guide page.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

/**
 * Covers the content with a translucent black layer with a clear hole at each highlight, shows
 * the page's layout and each highlight's relative guide beside its hole, and hands each inflated
 * layout to the page's listener. A tap anywhere moves the guide on.
 */
class GuideLayout extends FrameLayout {

    private static final int BACKGROUND = 0xB2000000;

    private final GuidePage page;
    private final ViewGroup anchor;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller, ViewGroup anchor) {
        super(context);
        this.page = page;
        this.anchor = anchor;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        setOnClickListener(v -> controller.showNextPage());

        OnLayoutInflatedListener listener = page.getOnLayoutInflatedListener();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (page.getLayoutRes() != 0) {
            View layout = inflater.inflate(page.getLayoutRes(), this, false);
            addView(layout);
            for (int id : page.getClickToDismissIds()) {
                View clickable = layout.findViewById(id);
                if (clickable != null) {
                    clickable.setOnClickListener(v -> controller.showNextPage());
                }
            }
            if (listener != null) {
                listener.onLayoutInflated(layout, controller);
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide relativeGuide = highLight.getRelativeGuide();
            if (relativeGuide == null) {
                continue;
            }
            View guide = inflater.inflate(relativeGuide.getLayout(), this, false);
            addView(guide, placeBeside(highLight.getRectF(anchor), relativeGuide.getGravity()));
            if (listener != null) {
                listener.onLayoutInflated(guide, controller);
            }
        }
    }

    /** Layout params that put a guide on the given side of the hole. */
    private LayoutParams placeBeside(RectF hole, int gravity) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        switch (gravity) {
            case Gravity.TOP:
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                lp.leftMargin = (int) hole.left;
                lp.bottomMargin = (int) (anchor.getHeight() - hole.top);
                break;
            case Gravity.LEFT:
                lp.gravity = Gravity.TOP | Gravity.END;
                lp.rightMargin = (int) (anchor.getWidth() - hole.left);
                lp.topMargin = (int) hole.top;
                break;
            case Gravity.RIGHT:
                lp.leftMargin = (int) hole.right;
                lp.topMargin = (int) hole.top;
                break;
            default:
                lp.leftMargin = (int) hole.left;
                lp.topMargin = (int) hole.bottom;
                break;
        }
        return lp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (HighLight highLight : page.getHighLights()) {
            float round = highLight.getRound();
            canvas.drawRoundRect(highLight.getRectF(this), round, round, clearPaint);
        }
        super.onDraw(canvas);
    }
}
