/*
 * Sizes the gaps around RecyclerView items and paints them, with separate handling for vertical
 * lists, horizontal lists and grids. getItemOffsets picks an offsets routine by layout manager and
 * reverse flag: it reserves firstOffset before the first item, the style's divider height between
 * items, and spacing after the last item. onDraw first takes colors from the first child's
 * background and from the list's parent, then fills the band inside the style's offsets with the
 * style paint and paints the leading and trailing gaps. A divider color left at white is replaced
 * by a solid parent background on the first draw.
 */
package com.welvenor.sharemall.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels before the first item: above or left of it, or below or right of it when the
     * layout is reversed.
     */
    private int firstOffset;
    /**
     * Gap after the last item; it is reserved only when includeEdges is set or the first item is
     * not fully visible.
     */
    private int spacing;
    /**
     * Paints the gap before the first item; lastDividerPaint paints the gap after the last item.
     */
    private Paint dividerPaint;
    private Paint lastDividerPaint;

    /**
     * edgePaint fills the strips outside the style's side offsets and takes the first child's
     * solid background color; endPaint fills the empty rest of a grid's last row.
     */
    private Paint edgePaint;
    private Paint endPaint;

    /**
     * Both backgrounds are read once and then kept, because resolveBackgrounds reads each one only
     * while it is still null.
     */
    private Drawable firstItemBackground;
    private Drawable parentBackground;

    private DividerStyle style;

    /**
     * When false, the trailing spacing is left out while the list shows its first item fully.
     */
    private boolean includeEdges;

    public DividerItemDecoration(DividerStyle style) {
        this(style, 0, 0);
    }

    /**
     * White is the default color, and resolveBackgrounds replaces white with the parent's
     * background color.
     */
    public DividerItemDecoration(DividerStyle style, int firstOffset, int spacing) {
        this(style, firstOffset, spacing, Color.WHITE);
    }

    /**
     * Uses one color for both the leading and trailing gaps and turns on includeEdges.
     */
    public DividerItemDecoration(DividerStyle style, int firstOffset, int spacing, int color) {
        this(style, firstOffset, spacing, color, color, true);
    }

    /**
     * style must be assigned before initPaints, which reads its end color; the offsets are set
     * after initPaints.
     */
    public DividerItemDecoration(DividerStyle style, int firstOffset, int spacing, int dividerColor, int lastDividerColor, boolean includeEdges) {
        this.style = style;
        this.firstOffset = 0;
        this.spacing = 0;
        initPaints();
        this.firstOffset = firstOffset;
        this.spacing = spacing;
        dividerPaint.setColor(dividerColor);
        lastDividerPaint.setColor(lastDividerColor);
        this.includeEdges = includeEdges;
    }

    /**
     * 初始化颜色画笔
     */
    private void initPaints() {
        dividerPaint = new Paint();
        lastDividerPaint = new Paint();
        edgePaint = new Paint();
        endPaint = new Paint();
        endPaint.setColor(style.getEndColor());
    }

    /**
     * 垂直绘制
     */
    private void drawVertical(Canvas c, boolean reverseLayout, RecyclerView parent) {
        int width = parent.getChildAt(0).getWidth();
        c.drawRect(style.getLeftOffset(), 0, width - style.getRightOffset(), parent.getHeight(), style.getPaint());
        c.drawRect(0, 0, style.getLeftOffset(), parent.getHeight(), edgePaint);
        c.drawRect(width - style.getRightOffset(), 0, width, parent.getHeight(), edgePaint);
        int childCount = parent.getAdapter().getItemCount();
        // With one item, child 0 alone paints the gap above it and the gap below it down to the
        // list bottom.
        if (childCount == 1) {
            View child = parent.getChildAt(0);
            if (!reverseLayout) {
                c.drawRect(0, 0, child.getWidth(), child.getTop(), dividerPaint);
                c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), lastDividerPaint);
            } else {
                c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), lastDividerPaint);
                c.drawRect(0, 0, child.getWidth(), child.getTop(), dividerPaint);
            }
        } else {
            // Walks indexes up to the adapter's item count, matching children by adapter position.
            // Only position 0 and the last position paint a gap. In reverse, position 0 sits at
            // the bottom and paints below itself with lastDividerPaint, and the last item paints
            // above itself.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (!reverseLayout) {
                    if (position == 0) {
                        c.drawRect(0, 0, child.getWidth(), child.getTop(), dividerPaint);
                    }
                    if (position == childCount - 1) {
                        c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), lastDividerPaint);
                    }
                } else {
                    if (position == 0) {
                        c.drawRect(0, child.getBottom(), child.getWidth(), parent.getHeight(), lastDividerPaint);
                    }
                    if (position == childCount - 1) {
                        c.drawRect(0, 0, child.getWidth(), child.getTop(), dividerPaint);
                    }
                }

            }
        }
    }

    /**
     * Example, not reversed, with 5 items, firstOffset 20, spacing 30 and divider height 1:
     * position 0 gets top 20, positions 1 to 3 get top 1, and position 4 gets top 1 plus bottom
     * 30, or bottom 0 if includeEdges is off while position 0 is fully visible. One item with
     * includeEdges gets top 20 and bottom 30. The reversed branch moves each value to the opposite
     * side.
     */
    private void getVerticalOffsets(Rect outRect, boolean reverseLayout, RecyclerView parent, View v) {
        int pos = parent.getChildAdapterPosition(v);
        int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        if (!reverseLayout) {
            if (pos == 0) {
                outRect.set(0, firstOffset, 0, 0);
                if (parent.getAdapter().getItemCount() == 1 && includeEdges) {
                    outRect.set(0, firstOffset, 0, spacing);
                }
            } else if (pos == parent.getAdapter().getItemCount() - 1) {
                if (includeEdges || firstCompletelyVisibleItemPosition != 0) {
                    outRect.set(0, style.getDividerHeight(), 0, spacing);
                } else {
                    outRect.set(0, style.getDividerHeight(), 0, 0);
                }
            } else {
                outRect.set(0, style.getDividerHeight(), 0, 0);
            }
        } else {
            if (pos == 0) {
                outRect.set(0, 0, 0, firstOffset);
                if (parent.getAdapter().getItemCount() == 1 && includeEdges) {
                    outRect.set(0, spacing, 0, firstOffset);
                }
            } else if (pos == parent.getAdapter().getItemCount() - 1) {
                if (includeEdges || firstCompletelyVisibleItemPosition != 0) {
                    outRect.set(0, spacing, 0, style.getDividerHeight());
                } else {
                    outRect.set(0, 0, 0, style.getDividerHeight());
                }
            } else {
                outRect.set(0, 0, 0, style.getDividerHeight());
            }
        }
    }

    /**
     * Casts the RecyclerView's parent to ViewGroup, so the list must sit inside one. Only solid
     * ColorDrawable backgrounds change a paint; other drawables are cached without any effect.
     */
    private void resolveBackgrounds(RecyclerView parent) {
        if (firstItemBackground == null) {
            firstItemBackground = parent.getChildAt(0).getBackground();
            if (firstItemBackground instanceof ColorDrawable) {
                int color = ((ColorDrawable) firstItemBackground).getColor();
                edgePaint.setColor(color);
            }
        }

        if (parentBackground == null) {
            parentBackground = ((ViewGroup) parent.getParent()).getBackground();
            if (parentBackground instanceof ColorDrawable) {
                int color = ((ColorDrawable) parentBackground).getColor();
                // Only a paint still at white takes the parent color, so an explicit non-white
                // divider color stays.
                if (dividerPaint.getColor() == Color.WHITE)
                    dividerPaint.setColor(color);
                if (lastDividerPaint.getColor() == Color.WHITE)
                    lastDividerPaint.setColor(color);
            }
        }
    }

    /**
     * Mirror of drawVertical on the other axis: rows between the top and bottom offsets, sized by
     * the first child's height. Position 0 paints the gap left of itself, or right of itself with
     * lastDividerPaint when reversed, and the last item paints the opposite side.
     */
    private void drawHorizontal(Canvas c, boolean reverseLayout, RecyclerView parent) {
        int height = parent.getChildAt(0).getHeight();
        c.drawRect(0, style.getTopOffset(), parent.getWidth(), height - style.getBottomOffset(), style.getPaint());
        c.drawRect(0, 0, parent.getWidth(), style.getTopOffset(), edgePaint);
        c.drawRect(0, height - style.getBottomOffset(), parent.getWidth(), height, edgePaint);
        int childCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == 0) {
                if (!reverseLayout) {
                    c.drawRect(0, 0, child.getLeft(), child.getHeight(), dividerPaint);
                } else {
                    c.drawRect(child.getRight(), 0, parent.getWidth(), child.getHeight(), lastDividerPaint);
                }
            } else if (pos == childCount - 1) {
                if (reverseLayout)
                    c.drawRect(0, 0, child.getLeft(), child.getHeight(), dividerPaint);
                else
                    c.drawRect(child.getRight(), 0, parent.getWidth(), child.getHeight(), lastDividerPaint);
            }
        }
    }

    /**
     * Same rules as getVerticalOffsets, with left and right in place of top and bottom. Example,
     * not reversed: position 0 gets left firstOffset, middle items get left divider height, and
     * the last item also gets right spacing when includeEdges is set or the list has scrolled.
     */
    private void getHorizontalOffsets(Rect outRect, boolean reverseLayout, RecyclerView parent, View v) {
        int pos = parent.getChildAdapterPosition(v);
        int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (!reverseLayout) {
            if (pos == 0) {
                outRect.set(firstOffset, 0, 0, 0);
                if (parent.getAdapter().getItemCount() == 1 && includeEdges)
                    outRect.set(firstOffset, 0, spacing, 0);
            } else if (pos == parent.getAdapter().getItemCount() - 1) {
                if (includeEdges || firstCompletelyVisibleItemPosition != 0) {
                    outRect.set(style.getDividerHeight(), 0, spacing, 0);
                } else {
                    outRect.set(style.getDividerHeight(), 0, 0, 0);
                }
            } else {
                outRect.set(style.getDividerHeight(), 0, 0, 0);
            }
        } else {
            if (pos == 0) {
                outRect.set(0, 0, firstOffset, 0);
                if (parent.getAdapter().getItemCount() == 1 && includeEdges)
                    outRect.set(spacing, 0, firstOffset, 0);
            } else if (pos == parent.getAdapter().getItemCount() - 1) {
                if (includeEdges || firstCompletelyVisibleItemPosition != 0) {
                    outRect.set(spacing, 0, style.getDividerHeight(), 0);
                } else {
                    outRect.set(0, 0, style.getDividerHeight(), 0);
                }
            } else {
                outRect.set(0, 0, style.getDividerHeight(), 0);
            }
        }

    }

    /**
     * Fills the area inside all four style offsets with the style paint, then paints the leading
     * and trailing gaps. The visibility checks use partly visible first and last positions from
     * findFirstVisibleItemPosition and findLastVisibleItemPosition.
     */
    private void drawGrid(Canvas c, boolean reverseLayout, RecyclerView parent) {
        int count = parent.getAdapter().getItemCount();
        GridLayoutManager lm = ((GridLayoutManager) parent.getLayoutManager());
        lm.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = lm.findLastVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = lm.findFirstVisibleItemPosition();
        View firstView = parent.getChildAt(0);
        View lastView = lm.findViewByPosition(count - 1);
        c.drawRect(style.getLeftOffset(), style.getTopOffset(), parent.getWidth() - style.getRightOffset(), parent.getHeight() - style.getBottomOffset(), style.getPaint());

        if (!reverseLayout) {
            // The leading gap is painted only while position 0 is on screen and child 0 has not
            // scrolled above the top edge.
            if (firstCompletelyVisibleItemPosition == 0 && firstView.getTop() >= 0)
                c.drawRect(0, 0, parent.getWidth(), firstView.getTop(), dividerPaint);
        } else {
            if (firstCompletelyVisibleItemPosition == 0 && parent.getHeight() - firstView.getBottom() > 0)
                c.drawRect(0, firstView.getBottom(), parent.getWidth(), parent.getHeight(), dividerPaint);
        }

        // Once the last item is on screen, endPaint covers the last row from one divider width
        // past the last cell's right edge to the list's right edge, hiding the empty cells of a
        // partial row.
        if (lastCompletelyVisibleItemPosition == count - 1) {
            c.drawRect(lastView.getRight() + style.getDividerHeight(), lastView.getTop(), parent.getWidth(), lastView.getBottom(), endPaint);
            if (!reverseLayout) {
                if (includeEdges || firstCompletelyVisibleItemPosition != 0)
                    c.drawRect(0, lastView.getBottom(), parent.getWidth(), parent.getHeight(), lastDividerPaint);
            } else {
                if (includeEdges || firstCompletelyVisibleItemPosition != 0)
                    c.drawRect(0, 0, parent.getWidth(), lastView.getTop(), lastDividerPaint);
            }
        }
    }


    /**
     * Every cell starts with divider height on its right and bottom. The rightmost column loses
     * the right gap, and the first row, where pos is less than spanCount, gets firstOffset on top,
     * or on the bottom when reversed. currentPos holds the adapter's item count, not a position.
     */
    private void getGridOffsets(Rect outRect, boolean reverseLayout, RecyclerView parent, View view) {
        int currentPos = parent.getAdapter().getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        GridLayoutManager lm = ((GridLayoutManager) parent.getLayoutManager());
        int spanCount = lm.getSpanCount();
        int right = style.getDividerHeight(), bottom = style.getDividerHeight(), top = 0, left = 0;
        if (pos < spanCount) {
            if (!reverseLayout) {
                top = firstOffset;
            } else {
                bottom = firstOffset;
            }
        }
        if (pos % spanCount == spanCount - 1) {
            right = 0;
        }
        // Example: 10 items with span 3 give remainder 1, so only position 9 is in the last row.
        // With 9 items the remainder is 0, and the second test marks positions 6 to 8.
        int remainder = currentPos % spanCount;
        // last row
        if (pos >= currentPos - remainder || remainder == 0 && pos >= currentPos - spanCount) {
            int firstCompletelyVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition();
            if (!reverseLayout) {
                // The last row's bottom gap becomes spacing, or 0 when includeEdges is off and the
                // first completely visible position is no more than spanCount. This replaces the
                // divider height.
                bottom = !includeEdges && firstCompletelyVisibleItemPosition <= spanCount ? 0 : spacing;
            } else {
                top = !includeEdges && lastCompletelyVisibleItemPosition <= spanCount ? 0 : spacing;
            }
        }
        outRect.set(left, top, right, bottom);
    }

    /**
     * reverseLayout is read from any LinearLayoutManager, which includes GridLayoutManager. Other
     * managers keep the offsets set by super.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (style == null)
            return;
        RecyclerView.LayoutManager mgr = parent.getLayoutManager();
        boolean reverseLayout = mgr instanceof LinearLayoutManager && ((LinearLayoutManager) mgr).getReverseLayout();
        // GridLayoutManager extends LinearLayoutManager, so it must be excluded here to reach the
        // grid branch.
        if (mgr instanceof LinearLayoutManager && !(mgr instanceof GridLayoutManager)) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            switch (orientation) {
                case RecyclerView.HORIZONTAL:
                    getHorizontalOffsets(outRect, reverseLayout, parent, view);
                    break;
                case RecyclerView.VERTICAL:
                    getVerticalOffsets(outRect, reverseLayout, parent, view);
                    break;
            }
        } else if (mgr instanceof GridLayoutManager) {
            getGridOffsets(outRect, reverseLayout, parent, view);
        }

    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Stops when there are no children because every draw routine reads child 0.
        if (style == null || parent.getChildCount() == 0)
            return;
        // Colors must be resolved before drawing so that the edge and divider paints have their
        // colors on this frame.
        resolveBackgrounds(parent);

        if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)
                && !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            boolean reverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
            switch (orientation) {
                case RecyclerView.VERTICAL:
                    // 垂直循环
                    drawVertical(c, reverseLayout, parent);
                    break;
                case RecyclerView.HORIZONTAL:
                    // 平行循环
                    drawHorizontal(c, reverseLayout, parent);
                    break;
            }
        } else if (parent.getLayoutManager() instanceof GridLayoutManager && !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            boolean reverseLayout = ((GridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            drawGrid(c, reverseLayout, parent);
        }


    }

}
