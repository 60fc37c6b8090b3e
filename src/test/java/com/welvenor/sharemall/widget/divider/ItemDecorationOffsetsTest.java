/*
 * Builds a real RecyclerView of fixed 100x10 item views and lays it out at 300x2000 so the items
 * exist as children. It then calls a decoration's getItemOffsets for chosen positions and compares
 * the resulting Rect. DividerItemDecoration is covered in vertical, edge-less, reversed and
 * three-span grid lists, and GridSpacingDecoration in a three-span grid.
 */
package com.welvenor.sharemall.widget.divider;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.sharemall.util.GridSpacingDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offsets the list decorations give the first, a middle and the last item. */
@RunWith(RobolectricTestRunner.class)
public class ItemDecorationOffsetsTest {

    /**
     * Every list here has at most 7 items of 10 px each, so all of them fit inside the 2000 px
     * height and get laid out.
     */
    private static RecyclerView list(RecyclerView.LayoutManager manager, int count) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // The measure and layout calls are what create the children; without them
        // findViewByPosition returns null and the decoration would get no view.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 2000);
        return recyclerView;
    }

    /**
     * A new State, not the list's own, reports 0 items, so these checks hold only while the
     * decorations take the item count from the list itself.
     */
    private static Rect offsets(RecyclerView.ItemDecoration decoration, RecyclerView list, int position) {
        Rect rect = new Rect();
        View child = list.getLayoutManager().findViewByPosition(position);
        decoration.getItemOffsets(rect, child, list, new RecyclerView.State());
        return rect;
    }

    @Test
    public void verticalListPutsFirstOffsetBeforeTheFirstAndSpacingAfterTheLast() {
        RecyclerView list = list(new LinearLayoutManager(RuntimeEnvironment.getApplication()), 5);
        // The arguments are the divider height of 2, the offset of 7 before the first item and the
        // spacing of 20 after the last item.
        DividerItemDecoration decoration =
                new DividerItemDecoration(new DividerStyle().setDividerHeight(2), 7, 20);

        // The first item gets the 7 on top, a middle item gets only the divider height of 2 on
        // top, and the last item gets 2 on top plus the 20 below.
        assertEquals(new Rect(0, 7, 0, 0), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 2, 0, 0), offsets(decoration, list, 2));
        assertEquals(new Rect(0, 2, 0, 20), offsets(decoration, list, 4));
    }

    @Test
    public void verticalListWithoutEdgesDropsTheTrailingSpacingWhileTheTopIsInView() {
        RecyclerView list = list(new LinearLayoutManager(RuntimeEnvironment.getApplication()), 3);
        // The final false drops the edges: with all three items laid out, the last one keeps its 2
        // on top but gets no 20 below.
        DividerItemDecoration decoration = new DividerItemDecoration(
                new DividerStyle().setDividerHeight(2), 7, 20, 0xff000000, 0xff000000, false);

        assertEquals(new Rect(0, 2, 0, 0), offsets(decoration, list, 2));
    }

    @Test
    public void reversedListPutsEachGapBelowItsItem() {
        RecyclerView list = list(new LinearLayoutManager(RuntimeEnvironment.getApplication(),
                LinearLayoutManager.VERTICAL, true), 3);
        DividerItemDecoration decoration =
                new DividerItemDecoration(new DividerStyle().setDividerHeight(2), 7, 20);

        // In a reversed list everything moves to the other side: the first item gets 7 below, the
        // middle item 2 below, and the last item 2 below plus the 20 on top.
        assertEquals(new Rect(0, 0, 0, 7), offsets(decoration, list, 0));
        assertEquals(new Rect(0, 0, 0, 2), offsets(decoration, list, 1));
        assertEquals(new Rect(0, 20, 0, 2), offsets(decoration, list, 2));
    }

    @Test
    public void gridDividerGivesTheFirstRowItsOffsetAndTheLastRowTheSpacing() {
        RecyclerView list = list(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 7);
        DividerItemDecoration decoration =
                new DividerItemDecoration(new DividerStyle().setDividerHeight(2), 7, 20);

        // In a 3-span grid, position 1 is in the first row, so it gets the 7 on top; every cell
        // gets 2 on the right and 2 below.
        assertEquals(new Rect(0, 7, 2, 2), offsets(decoration, list, 1));
        // Position 4 is in the second row and gets no top offset.
        assertEquals(new Rect(0, 0, 2, 2), offsets(decoration, list, 4));
        // 7 items in 3 spans: only position 6 is in the last row.
        assertEquals(new Rect(0, 0, 2, 20), offsets(decoration, list, 6));
    }

    @Test
    public void gridSpacingSplitsEachGapBetweenColumnsAndInsetsTheFirstRow() {
        RecyclerView list = list(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3), 6);
        GridSpacingDecoration decoration = new GridSpacingDecoration(12, 0xffeeeeee);

        // With 3 columns and a spacing of 12, the left and right offsets per column are 0/8, 4/4
        // and 8/0. Each gap therefore adds up to 12 (8+4 and 4+8), the first row gets 8 on top,
        // and every item gets 12 below.
        assertEquals(new Rect(0, 8, 8, 12), offsets(decoration, list, 0));
        assertEquals(new Rect(4, 8, 4, 12), offsets(decoration, list, 1));
        assertEquals(new Rect(8, 8, 0, 12), offsets(decoration, list, 2));
        // Position 4 is the middle column of the second row: it gets 4 on each side and no top
        // offset.
        assertEquals(new Rect(4, 0, 4, 12), offsets(decoration, list, 4));
        assertEquals(new Rect(8, 0, 0, 12), offsets(decoration, list, 5));
    }
}
