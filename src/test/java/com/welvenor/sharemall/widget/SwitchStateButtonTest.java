/*
 * Builds the button alone, records every state its listener hears in a list and compares that list
 * after a silent restore, a tap and a toggle.
 */
package com.welvenor.sharemall.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A tap and toggle() flip the switch and tell the listener; setmCurrentState does not tell it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchStateButtonTest {

    @Test
    public void tapsAndToggleNotifyButRestoringAStateDoesNot() {
        SwitchStateButton button = new SwitchStateButton(RuntimeEnvironment.getApplication());
        List<Boolean> heard = new ArrayList<>();
        button.setChangeStateListener(heard::add);

        // setmCurrentState changes the state without calling the listener, so heard must still be
        // empty.
        button.setmCurrentState(true);
        assertTrue(button.getCurrentState());
        assertTrue(heard.isEmpty());

        button.performClick();
        assertFalse(button.getCurrentState());
        button.toggle();
        assertTrue(button.getCurrentState());
        // The list holds the tap's false first and then the toggle's true, once each.
        assertEquals("[false, true]", heard.toString());
    }
}
