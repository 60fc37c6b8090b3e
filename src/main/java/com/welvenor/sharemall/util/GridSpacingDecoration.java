/*
 * Adds spacing around grid items in a RecyclerView and paints that spacing in one solid color.
 * getItemOffsets reserves the space: each item gets spacing below it, the first row gets a top
 * inset, and left and right insets are split by column so that column gaps are equal. onDraw then
 * fills a band below and to the right of each attached child. The span count comes from a
 * GridLayoutManager or a StaggeredGridLayoutManager.
 */
package com.welvenor.sharemall.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private Paint paint;

    public GridSpacingDecoration(int spacing, @ColorInt int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Draws for every attached child: a band of height spacing under the child's bottom margin,
     * and a band of width spacing right of its right margin. The right-hand band extends spacing
     * below the child so the two bands meet at the corner.
     */
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount(); //空部局内的子View的个数
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //得到每个子View左边的坐标
            int left = child.getLeft();
            //横分割线顶部的坐标
            int horizontalTop = child.getBottom() + params.bottomMargin;
            //得到每个子View右边的坐标
            int right = child.getRight();
            //横分割线底部的坐标
            int horizontalButtom = horizontalTop + spacing;
            //开始绘制画笔
            if (paint != null) {
                //绘制横分割线的范围
                canvas.drawRect(left, horizontalTop, right, horizontalButtom, paint);
            }

            //得到每个子View内容区域顶部边的坐标
            int top = child.getTop();
            //竖分割线底部的坐标
            int verticalButtom = child.getBottom() + spacing;
            //竖分割线左边的坐标
            int verticalLeft = child.getRight() + params.rightMargin;
            //竖分割线右边的坐标
            int verticalRight = verticalLeft + spacing;
            //开始绘制画笔
            if (paint != null) {
                //绘制竖分割线的范围
                canvas.drawRect(verticalLeft, top, verticalRight, verticalButtom, paint);
            }
        }
    }

    /**
     * For a GridLayoutManager the row count is childCount / spanCount rounded up: 7 items and 3
     * spans give maxRow 3, and position 6 lands in row 6/3+1 = 3. For a vertical staggered grid,
     * childCount is first rounded down to a multiple of spanCount, so 7 becomes 6 and only
     * position 6 counts. For a horizontal staggered grid, every position with (pos + 1) divisible
     * by spanCount counts.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int maxRow = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            int currRow = pos / spanCount + 1;
            if (currRow == maxRow)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In a grid or a vertical staggered grid, only positions below spanCount give currRow 1. In a
     * horizontal staggered grid, every position divisible by spanCount counts as first.
     */
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int lastRowCount = childCount % spanCount;
            int maxRow = childCount / spanCount;
            int currRow = pos / spanCount + 1;
            if (currRow == 1)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if (pos < spanCount)
                    return true;
            } else {
                if (pos % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // item位置
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount2(parent);
        // item总数
        int childCount = parent.getAdapter().getItemCount();

        // 最后一排
        isLastRow(parent, pos, spanCount, childCount);
        // 第一排
        boolean firstRow = isFirstRow(parent, pos, spanCount, childCount);
        int left = 0;
        int top = 0;
        // With spacing 30 and 3 spans, right starts at 30*2/3 = 20. left is then column*(30-20),
        // which gives 0, 10 and 20, and right becomes 20, 10 and 0. Each item gives up 20 in
        // total, and each gap between columns is 20+10 = 30.
        int right = spacing * (spanCount - 1) / spanCount;
        int bottom = spacing;
        // 左边
        left = (pos % spanCount) * (spacing - right);
        // 右边
        right = right - left;

        if (firstRow) {
            // Only the first row gets a top inset, for example 20 for spacing 30 and 3 spans,
            // while every row gets the full spacing at the bottom.
            top = spacing * (spanCount - 1) / spanCount;
        }
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Painting in onDraw places the bands beneath the item views.
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }
}
