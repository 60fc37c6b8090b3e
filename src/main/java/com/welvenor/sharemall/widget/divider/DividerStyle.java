/*
 * Holds the drawing settings that DividerItemDecoration reads: a paint for the band between gaps,
 * an offset for each side, the divider thickness and an end color for grids. The setters return
 * the same instance so calls can be chained. Only the left and right offsets, the color and the
 * thickness have setters, so the top and bottom offsets stay 0 and the end color stays white.
 */
package com.welvenor.sharemall.widget.divider;

import android.graphics.Color;
import android.graphics.Paint;

public class DividerStyle {
    private Paint paint;

    private int topOffset;

    private int leftOffset;

    private int rightOffset;

    private int bottomOffset;

    private int dividerHeight;
    private int color;
    private int endColor;

    public DividerStyle() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // The default is an opaque gray, and setColor changes the paint together with this field.
        color = 0xff666666;
        paint.setColor(color);

        leftOffset = 0;
        topOffset = 0;
        rightOffset = 0;
        bottomOffset = 0;

        // The decoration reserves this thickness between items, one pixel unless setDividerHeight
        // changes it.
        dividerHeight = 1;
        endColor = Color.WHITE;
    }

    public Paint getPaint() {
        return paint;
    }

    public DividerStyle setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
        return this;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public DividerStyle setRightOffset(int rightOffset) {
        this.rightOffset = rightOffset;
        return this;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public DividerStyle setColor(int color) {
        this.color = color;
        paint.setColor(color);
        return this;
    }

    public int getRightOffset() {
        return rightOffset;
    }

    public DividerStyle setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    public int getEndColor() {
        return endColor;
    }

}
