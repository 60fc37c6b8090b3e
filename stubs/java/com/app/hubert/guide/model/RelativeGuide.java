/*
 * Stands in for NewbieGuide's RelativeGuide (com.app.hubert.guide, not served): a guide layout
 * placed on one side of a highlight.
 */
package com.app.hubert.guide.model;

/** A layout and the side of the highlight it goes on (Gravity.TOP, BOTTOM, LEFT or RIGHT). */
public class RelativeGuide {

    private final int layout;
    private final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }
}
