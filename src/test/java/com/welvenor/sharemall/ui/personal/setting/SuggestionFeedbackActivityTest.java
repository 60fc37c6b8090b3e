/*
 * Fills the feedback form and submits it twice. The first submit uses a five-digit phone and must
 * leave the server's feedback collection empty. The second uses an eleven-digit phone, after which
 * the screen finishes and the stored record carries the content, contact name and phone under the
 * server's field names. The stub server runs only for the length of the test.
 */
package com.welvenor.sharemall.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sending feedback reaches the server only once content, contact and phone are right. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionFeedbackActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void submitsFeedbackAfterTheChecks() throws InterruptedException {
        SuggestionFeedbackActivity screen = Robolectric.buildActivity(SuggestionFeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("The cart is slow");
        ((EditText) screen.findViewById(R.id.et_constant)).setText("Ann");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("12345");
        screen.findViewById(R.id.bt_submit).performClick();
        // A phone of 12345 is refused, so nothing may reach the feedback collection.
        assertEquals(0, ShopServer.store().collection("feedback").size());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000009");
        screen.findViewById(R.id.bt_submit).performClick();
        // The valid submit goes to the server, and the screen finishes once the server accepts it,
        // which idleUntil waits for.
        assertTrue(ShopTestSupport.idleUntil(screen::isFinishing));
        JsonObject saved = ShopServer.store().collection("feedback").get(0).getAsJsonObject();
        // The form's fields map to remark, link_man and tel in the stored record.
        assertEquals("The cart is slow", saved.get("remark").getAsString());
        assertEquals("Ann", saved.get("link_man").getAsString());
        assertEquals("13800000009", saved.get("tel").getAsString());
    }
}
