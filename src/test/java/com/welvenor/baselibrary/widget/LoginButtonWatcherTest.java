/*
 * Attaches a LoginButtonWatcher to a button and two edit texts, with canEnable overridden to read
 * a flag. It then checks the button's enabled state as the fields fill and empty and the flag
 * changes.
 */
package com.welvenor.baselibrary.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The button is enabled only while every field has text and the extra condition holds. */
@RunWith(RobolectricTestRunner.class)
public class LoginButtonWatcherTest {

    @Test
    public void enablesOnlyWithAllFieldsFilledAndTheConditionMet() {
        Context context = RuntimeEnvironment.getApplication();
        Button login = new Button(context);
        EditText phone = new EditText(context);
        EditText code = new EditText(context);
        boolean[] agreed = {false};
        LoginButtonWatcher watcher = new LoginButtonWatcher(login, phone, code) {
            @Override
            public boolean canEnable() {
                return agreed[0];
            }
        };
        // A new Button starts enabled, so this shows that creating the watcher already disables
        // it.
        assertFalse(login.isEnabled());
        phone.setText("13800000000");
        code.setText("1234");
        assertFalse(login.isEnabled());

        agreed[0] = true;
        // Changing the flag fires no text event, so onTextChanged is called by hand, with null and
        // zeros, to make the watcher check again.
        watcher.onTextChanged(null, 0, 0, 0);
        assertTrue(login.isEnabled());
        // Clearing one field through setText fires the watcher and disables the button, even
        // though the flag still holds.
        code.setText("");
        assertFalse(login.isEnabled());
    }
}
