/*
 * Covers the material tab of a goods detail page. setUp logs in, opens the member's store, skips
 * its guide, opens the Cotton T-shirt row and picks the material tab by its label, so every test
 * starts on the general list. The material helper finds a row by its text in whichever list the
 * pager shows now. Each test either stays on that list or switches to the own-material list.
 * Results are checked in the views, the clipboard, the gallery, or the stub server's stored
 * materials.
 */
package com.welvenor.sharemall.ui.good.material;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.clipboard;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.sharemoment.ShareMomentDialog;
import com.welvenor.sharemall.ui.vip.VipTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The goods detail's material tab, reached from the member's store goods: browsing,
 * sharing and saving, publishing and deleting one's own material.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodMaterialTest {

    /**
     * Set in setUp for each test; every lookup of the tabs, the pager and the materials goes
     * through this screen.
     */
    private Activity detail;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        Activity main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_member));
        tap(main.findViewById(R.id.tv_store));
        Activity store = opened(main);
        VipTestSupport.skipGuide(store);
        tap(row(store.findViewById(R.id.xrv_data), "Cotton T-shirt"));
        detail = opened(store);
        // Runs before the tab is chosen, so the pager already has its height when the material
        // list is shown in it.
        showPager();
        tap(text(detail.findViewById(R.id.tab_layout), detail.getString(R.string.sharemall_material2)));
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /**
     * The detail's pager takes the height left under the tabs. Where the detail's divider takes
     * that height instead, this gives it to the pager.
     */
    private void showPager() {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The condition is true from the start, so this only lets queued work settle before the
        // height is read.
        idleUntil(() -> true);
        if (pager.getHeight() == 0) {
            // Here -1 is MATCH_PARENT. A fixed height of 1 for the divider, and height 0 with
            // weight 1 for the pager, make the LinearLayout give the remaining height to the
            // pager.
            detail.findViewById(R.id.divider).setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            pager.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
        }
    }

    /** The material showing the text in the list now shown (general or mine). */
    private View material(String text) {
        return VipTestSupport.pageRow(detail.findViewById(R.id.view_pager), R.id.xrv_material, text);
    }

    @Test
    public void materialsOfTheGoodsAndMineShowWithTheirQrCode() {
        // Only the lookup matters here: the general material must be listed before the own one is
        // tapped.
        material("Summer basics, one tee for every day.");
        tap(material("My favourite white tee.").findViewById(R.id.tv_qr_code));
        Activity code = opened(detail);
        // The QR code opens in the image picker's preview screen, not in a screen of the app.
        assertEquals(ImagePreviewDelActivity.class, code.getClass());

        tap(detail.findViewById(R.id.rb_my_material));
        View mine = material("My favourite white tee.");
        // The check runs on the row's parent, so the general text must be absent from the same
        // list that holds the own material.
        assertFalse(VipTestSupport.shows((View) mine.getParent(), "Summer basics, one tee for every day."));
    }

    @Test
    public void materialIsCopiedSharedAndSaved() {
        View material = material("My favourite white tee.");
        tap(material.findViewById(R.id.tv_click_copy));
        assertEquals("My favourite white tee.", clipboard());

        // Storage write access is granted before the save, so saving does not wait on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(material.findViewById(R.id.tv_save));
        // The save finishes asynchronously, so the gallery count is polled until it reaches two.
        assertTrue(idleUntil(() -> VipTestSupport.galleryImages() == 2));

        tap(material.findViewById(R.id.tv_onekey_share));
        shownDialog(ShareMomentDialog.class);
    }

    @Test
    public void materialIsPublishedWithAPictureAndDeleted() {
        // Waits for the general list to load before switching lists, as the first test does.
        material("Summer basics, one tee for every day.");
        tap(detail.findViewById(R.id.rb_my_material));
        // The upload entry is found by its label text inside the pager, not by an id.
        tap(text(detail.findViewById(R.id.view_pager), detail.getString(R.string.sharemall_upload_material)));
        Activity upload = opened(detail);
        ((EditText) upload.findViewById(R.id.et_content)).setText("Soft and light");
        RecyclerView pictures = upload.findViewById(R.id.rv_pic);
        // Tapping the first grid cell starts picking an image. Once the picked image is added, the
        // grid holds two cells.
        tap(pictures.getChildAt(0));
        VipTestSupport.pickNewImage(upload);
        idleUntil(() -> pictures.getChildCount() == 2);
        tap(upload.findViewById(R.id.tv_release));
        // Release ends by finishing the upload screen, and only then is the server read.
        assertTrue(idleUntil(upload::isFinishing));
        // Index 0 is read as the material just published, so the newest material must come first
        // in the collection.
        JsonObject published = ShopServer.store().collection("materials").get(0).getAsJsonObject();
        assertEquals("Soft and light", published.get("rich_text").getAsString());
        // Only the one picked image is sent with the material, though the grid showed two cells.
        assertEquals(1, published.getAsJsonArray("imgs").size());

        tap(material("Soft and light").findViewById(R.id.iv_delete));
        tap(shownDialog(ConfirmDialog.class).findViewById(R.id.tv_confirm));
        // The whole collection's text is searched, so any remaining material containing this text
        // keeps the wait going until it runs out.
        assertTrue(idleUntil(() -> !ShopServer.store().collection("materials").toString().contains("Soft and light")));
    }
}
