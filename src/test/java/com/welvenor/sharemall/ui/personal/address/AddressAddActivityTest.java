/*
 * Tests AddressAddActivity in add mode (no extras) and in edit mode (an AddressEntity under
 * "address_entity") against the stub server's "addresses" collection. The form is reached through
 * the data binding of the confirm button's layout. Each save or delete opens a dialog whose
 * tv_confirm must be tapped. await then polls until the screen finishes, and only after that is
 * the store read.
 */
package com.welvenor.sharemall.ui.personal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.databinding.DataBindingUtil;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.databinding.AddressEditBinding;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Adding, editing and deleting a delivery address. */
@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {

    @Before
    public void start() {
        ShopTestSupport.startServer();
    }

    @After
    public void stop() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void addsAnAddressWithThePickedRegion() throws InterruptedException {
        AddressAddActivity screen = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        // findBinding goes from the button to the layout bound as AddressEditBinding, which gives
        // typed access to the name, phone and detail fields.
        AddressEditBinding form = DataBindingUtil.findBinding(screen.findViewById(R.id.bt_confirm));
        form.nameEdit.setText("Bo Li");
        form.phoneEdit.setText("13800000007");
        form.detailEdit.setText("1 Long Road");
        screen.findViewById(R.id.tv_belong_area).performClick();
        // The picker opens once the regions are in (a progress dialog shows until then).
        String confirm = screen.getString(R.string.baselib_confirm);
        // The region picker opens only after the regions load, so the wait lasts until the latest
        // dialog is showing and holds a confirm text.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShopTestSupport.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm) != null);
        // Confirming without scrolling the picker takes its current choices, which fill the area
        // text joined by dashes.
        ShopTestSupport.showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm).performClick();
        assertEquals("Beijing-Beijing City-Dongcheng", ((TextView) screen.findViewById(R.id.tv_belong_area)).getText().toString());

        screen.findViewById(R.id.bt_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(screen::isFinishing);
        JsonObject added = last(ShopServer.store().collection("addresses"));
        assertEquals("Bo Li", added.get("name").getAsString());
        // The district id saved for the picked region must match the label checked above.
        assertEquals("110101", added.get("d_id").getAsString());
        // After a successful save the screen sets RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void editsThenDeletesAnAddress() throws InterruptedException {
        JsonArray seed = ShopServer.store().collection("addresses");
        // The second seeded address is turned into the entity the screen expects, so edit mode
        // starts with that address's fields.
        AddressEntity second = new Gson().fromJson(seed.get(1), AddressEntity.class);
        Intent edit = new Intent().putExtra("address_entity", second);
        AddressAddActivity screen = Robolectric.buildActivity(AddressAddActivity.class, edit).setup().get();
        // Idling the main looper lets the screen fill the form from the entity before the name is
        // overwritten.
        shadowOf(Looper.getMainLooper()).idle();
        ((AddressEditBinding) DataBindingUtil.findBinding(screen.findViewById(R.id.bt_confirm))).nameEdit.setText("Mei Wu");
        screen.findViewById(R.id.bt_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(screen::isFinishing);
        assertEquals("Mei Wu", ShopServer.store().collection("addresses").get(1).getAsJsonObject().get("name").getAsString());

        // A new screen is built with the same intent for the delete, because the first one has
        // finished.
        screen = Robolectric.buildActivity(AddressAddActivity.class, edit).setup().get();
        screen.findViewById(R.id.tv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(screen::isFinishing);
        // The seed held at least two addresses and one was deleted, so one is left, and the edited
        // name must not remain.
        assertEquals(1, ShopServer.store().collection("addresses").size());
        assertFalse(ShopServer.store().collection("addresses").toString().contains("Mei Wu"));
    }

    private static JsonObject last(JsonArray list) {
        // The newest address is taken to be the last one in the collection.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    private static void await(BooleanSupplier done) {
        // idleUntil's boolean tells whether the condition came true, so a timeout fails the test
        // here.
        assertTrue(ShopTestSupport.idleUntil(done));
    }
}
