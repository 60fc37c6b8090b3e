package com.welvenor.sharemall.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tags a TagFlowLayout shows from a TagAdapter, as the search history and labels use it. */
@RunWith(RobolectricTestRunner.class)
public class TagAdapterTest {

    private static TagAdapter<String> textAdapter(List<String> data) {
        return new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView view = new TextView(parent.getContext());
                view.setText(text);
                return view;
            }
        };
    }

    private static String tagText(TagFlowLayout layout, int index) {
        // Each tag view sits in the layout's checkable frame.
        return ((TextView) ((ViewGroup) layout.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    @Test
    public void tagsFollowTheListAndAreNotSelectableByDefault() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        layout.setAdapter(textAdapter(null));
        // A null list counts as zero tags.
        assertEquals(0, layout.getChildCount());

        List<String> history = new ArrayList<>(Arrays.asList("b", "c"));
        TagAdapter<String> adapter = textAdapter(history);
        layout.setAdapter(adapter);
        final int[] clicked = {-1};
        layout.setOnTagClickListener((view, position, parent) -> {
            clicked[0] = position;
            return false;
        });
        // A new keyword goes first; notifyDataChanged rebuilds the tags in list order.
        history.add(0, "a");
        adapter.notifyDataChanged();
        assertEquals(3, layout.getChildCount());
        assertEquals("a", tagText(layout, 0));
        assertEquals("c", tagText(layout, 2));

        // canSelect is false unless overridden: a click reaches the listener, nothing is selected.
        layout.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertFalse(((Checkable) layout.getChildAt(1)).isChecked());
    }
}
