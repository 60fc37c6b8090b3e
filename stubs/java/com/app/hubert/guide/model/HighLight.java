/*
 * Stands in for NewbieGuide's HighLight (com.app.hubert.guide, not served): one view left
 * undimmed on a guide page.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * The highlighted view, the corner radius and padding in px of the hole around it, and an
 * optional guide layout placed beside it. RECTANGLE is the only shape the app asks for.
 */
public class HighLight {

    public enum Shape {
        RECTANGLE
    }

    final View view;
    final int round;
    final int padding;
    final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public int getRound() {
        return round;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    /** The view's bounds grown by the padding, relative to the given ancestor's top left. */
    public RectF getRectF(View ancestor) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        ancestor.getLocationOnScreen(origin);
        float left = at[0] - origin[0] - padding;
        float top = at[1] - origin[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2 * padding, top + view.getHeight() + 2 * padding);
    }
}
