/*
 * Opens the Moments tab on the logged-in main screen before each test and exercises the moment
 * list. The tests cover switching tabs and previewing a picture, copying text, sharing through the
 * one-key share dialog, saving pictures to the gallery, and refusing to share when no picture is
 * ticked. Helpers from ShopTestSupport and VipTestSupport do the tapping, the waiting, the dialog
 * lookup and the clipboard and gallery reads. One test installs ShareSDK's WeChat client, and
 * tearDown uninstalls it. Storage permission is granted in the tests that save to the gallery.
 */
package com.welvenor.sharemall.ui.sharemoment;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.clipboard;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.shownDialog;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.vip.VipTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Moments tab, copying and one-key sharing a moment. */
@RunWith(RobolectricTestRunner.class)
public class ShareMomentTest {

    /**
     * The main screen from setUp; moment() searches its Moments pager for a row.
     */
    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_moment));
    }

    @After
    public void tearDown() {
        // Uninstalling happens here rather than inside the test, so it still happens when an
        // assertion fails partway through.
        ShareSDK.uninstallWechatClient();
        ShopTestSupport.stopServer();
    }

    /** The moment showing the text on the Moments tab's page now shown. */
    private View moment(String text) {
        // pageRow searches the rv_content list on the pager's current page for the row showing the
        // text.
        return VipTestSupport.pageRow(main.findViewById(R.id.vp_container), R.id.rv_content, text);
    }

    @Test
    public void tabsShowTheirMomentsAndAPictureOpensThePreview() {
        // Finding this moment confirms that the first tab has loaded before the test switches
        // tabs.
        moment("Earphones for the commute, 30 hours of play.");
        tap(text(main.findViewById(R.id.st_tab_title), main.getString(R.string.sharemall_hairhome_marketing_material)));
        View moment = moment("Weekend sale: 10 off every 99.");
        RecyclerView pictures = moment.findViewById(R.id.rv_goods);
        // The second picture, at index 1, is tapped, so the preview must open at position 1; the
        // default of -1 makes a missing extra fail the check.
        tap(pictures.getChildAt(1));
        Activity preview = opened(main);
        assertEquals(ImagePreviewDelActivity.class, preview.getClass());
        assertEquals(1, preview.getIntent().getIntExtra("selected_image_position", -1));
    }

    @Test
    public void momentTextIsCopiedAndItsPicturesSharedOrSaved() {
        View moment = moment("Earphones for the commute, 30 hours of play.");
        tap(moment.findViewById(R.id.tv_click_copy));
        assertEquals("Earphones for the commute, 30 hours of play.", clipboard());

        // With a WeChat client installed, sharing to a friend must succeed, showing the thank-you
        // toast and closing the dialog.
        ShareSDK.installWechatClient("open-10001", "union-10001", "Lina", null);
        tap(moment.findViewById(R.id.tv_onekey_share));
        ShareMomentDialog dialog = shownDialog(ShareMomentDialog.class);
        tap(dialog.findViewById(R.id.tv_share_friend));
        assertEquals(main.getString(R.string.sharemall_thank_support), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The moments share saves pictures to the gallery, so storage permission is granted before
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(moment.findViewById(R.id.tv_onekey_share));
        ShareMomentDialog again = shownDialog(ShareMomentDialog.class);
        tap(again.findViewById(R.id.tv_share_wechat_moment));
        // This moment's one picture must land in the gallery, after which the save-success dialog
        // must show.
        assertTrue(idleUntil(() -> VipTestSupport.galleryImages() == 1));
        shownDialog(SaveSuccessDialog.class);
    }

    @Test
    public void aMomentOfTwoPicturesClosesOnlyOnceBothAreSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(text(main.findViewById(R.id.st_tab_title), main.getString(R.string.sharemall_hairhome_marketing_material)));
        tap(moment("Weekend sale: 10 off every 99.").findViewById(R.id.tv_onekey_share));
        ShareMomentDialog dialog = shownDialog(ShareMomentDialog.class);
        // As if the second picture's load finished first: the first is still to be saved.
        dialog.saveBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 1, false);
        // saveBitmap is given the bitmap, the picture's index and a false flag; with only one of
        // the two pictures saved, the dialog must stay open.
        assertTrue(dialog.isShowing());
        // A save counts its pictures afresh, and closes once both are in the gallery.
        tap(dialog.findViewById(R.id.tv_share_save_local));
        assertTrue(idleUntil(() -> !dialog.isShowing()));
        // The gallery ends up with three images: the one saved directly above plus the two saved
        // through the button.
        assertEquals(3, VipTestSupport.galleryImages());
    }

    @Test
    public void untickedPicturesAreNotShared() {
        tap(moment("Earphones for the commute, 30 hours of play.").findViewById(R.id.tv_onekey_share));
        ShareMomentDialog dialog = shownDialog(ShareMomentDialog.class);
        RecyclerView pictures = dialog.findViewById(R.id.rv_share);
        // Tapping the first picture unticks it, leaving no picture ticked for this moment, so
        // sharing to a friend is refused with a toast and the dialog stays open.
        tap(pictures.getChildAt(0));
        tap(dialog.findViewById(R.id.tv_share_friend));
        assertEquals(main.getString(R.string.sharemall_choose_image_you_want_to_save_first), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
