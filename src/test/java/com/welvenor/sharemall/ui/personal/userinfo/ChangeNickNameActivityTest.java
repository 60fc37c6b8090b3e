/*
 * Opens the nickname screen with the current name Lina passed as an intent extra, then tries three
 * saves. The first uses a name with a leading space and the second uses the unchanged current
 * name; after both, the server's nickname must still read Lina. The third uses a new name
 * containing an inner space, which must be stored, finish the screen and set result code 10001.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.databinding.DataBindingUtil;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.databinding.SearchBarBaseBinding;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new nickname is saved on the server and reported back with result 10001. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void savesOnlyAChangedNickname() throws InterruptedException {
        Intent intent = new Intent().putExtra("userNickName", "Lina");
        ChangeNickNameActivity screen = Robolectric.buildActivity(ChangeNickNameActivity.class, intent).setup().get();
        // The input field is not looked up by id on the activity; it is the input of the data
        // binding found from the save button's view.
        EditText input = ((SearchBarBaseBinding) DataBindingUtil.findBinding(screen.findViewById(R.id.tv_save))).input;
        // A name with a leading space is tried first, then the current name itself.
        input.setText(" Lina2");
        screen.findViewById(R.id.tv_save).performClick();
        input.setText("Lina");
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("Lina", ShopServer.store().user().get("nickname").getAsString());

        input.setText("Lina Z");
        screen.findViewById(R.id.tv_save).performClick();
        // Only the changed name leads to a finish, which idleUntil waits for before the result
        // code is read.
        assertTrue(ShopTestSupport.idleUntil(screen::isFinishing));
        assertEquals(10001, shadowOf(screen).getResultCode());
        assertEquals("Lina Z", ShopServer.store().user().get("nickname").getAsString());
    }
}
