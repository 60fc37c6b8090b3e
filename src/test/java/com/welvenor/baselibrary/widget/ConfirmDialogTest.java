/*
 * Builds a ConfirmDialog with chained setters on a Robolectric activity, then taps cancel and
 * confirm in turn on the same instance, counting listener runs. The message is read back from
 * tv_content. The dialog is shown again between taps, so one instance reopens after closing.
 */
package com.welvenor.baselibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.welvenor.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both buttons close the dialog; only confirm runs the listener. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void confirmRunsTheListenerAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda change the count, since captured locals must be
        // effectively final.
        int[] confirmed = {0};
        ConfirmDialog dialog = new ConfirmDialog(activity)
                .setMessage("删除？")
                .setConfirmText("删除")
                .setConfirmListener(v -> confirmed[0]++);
        dialog.show();
        assertEquals("删除？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, confirmed[0]);

        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed[0]);
    }
}
