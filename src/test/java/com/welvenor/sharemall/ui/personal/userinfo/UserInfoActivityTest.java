/*
 * Covers the profile reached from the Mine tab of the main screen: changing sex through a dialog,
 * uploading an avatar, uploading a WeChat QR card and copying its id, and opening the inviter's
 * card. Native graphics mode lets Bitmap encode a real PNG, which pickPicture writes into a JUnit
 * temporary folder. pickPicture then hands the file back to the screen as if the image picker had
 * returned it. openProfile is public and static, so ChangePhoneActivityTest reaches the profile
 * the same way. Each test starts the stub server first and stops it afterwards.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.personal.MineFragment;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** From Main's Mine tab: the profile's sex and avatar, the WeChat card, the inviter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest {

    /**
     * JUnit makes this folder fresh for each test and deletes it afterwards, so picked.png never
     * clashes between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /** Main, the Mine tab, then the nickname there, which opens the profile. */
    public static UserInfoActivity openProfile() {
        Activity main = ShopTestSupport.startLoggedIn();
        ShopTestSupport.tap(main.findViewById(R.id.rb_mine));
        // The Mine fragment is found by its tag, and the nickname view inside it opens the
        // profile.
        View mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).getView();
        ShopTestSupport.tap(mine.findViewById(R.id.tv_nickname));
        return ShopTestSupport.next(main);
    }

    /** The value a profile row shows: the text after its word. */
    private static String rowValue(Activity profile, int row) {
        // Each profile row is a view group whose second child, at index 1, is the value text; a
        // row laid out any other way breaks the cast or reads the wrong view.
        return ((TextView) ((ViewGroup) profile.findViewById(row)).getChildAt(1)).getText().toString();
    }

    /** Answers the image picker that screen opened with one picture, as the picker would. */
    private void pickPicture(Activity screen) throws Exception {
        // The screen must have started the picker for a result, and receiveResult matches the
        // answer to that pending request through this same intent.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File file = folder.newFile("picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 bitmap compressed to PNG at quality 100 gives a real image file for the
            // upload to send.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result code and the extra key come from the picker library itself, so the screen
        // reads the item list just as it would from the real picker.
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void sexAndAvatarAreSaved() throws Exception {
        UserInfoActivity profile = openProfile();
        // The row starts by showing the women label, and the dialog's first item picks man.
        assertEquals(profile.getString(R.string.sharemall_sex_women), rowValue(profile, R.id.ll_sex));
        ShopTestSupport.tap(profile.findViewById(R.id.ll_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        ShopTestSupport.tap(sex.findViewById(R.id.tv_first_item));
        String man = profile.getString(R.string.sharemall_sex_man);
        assertTrue(ShopTestSupport.idleUntil(() -> man.equals(rowValue(profile, R.id.ll_sex))));
        assertFalse(sex.isShowing());
        // The server stores man as 1.
        assertEquals(1, ShopServer.store().user().get("sex").getAsInt());

        ShopTestSupport.tap(profile.findViewById(R.id.ll_head_image));
        pickPicture(profile);
        // The upload finishes only after the server answers, so the loop waits until head_url
        // contains /files/.
        assertTrue(ShopTestSupport.idleUntil(
                () -> ShopServer.store().user().get("head_url").getAsString().contains("/files/")));
    }

    @Test
    public void wechatCardQrIsUploadedAndItsIdCopied() throws Exception {
        UserInfoActivity profile = openProfile();
        ShopTestSupport.tap(profile.findViewById(R.id.ll_wechat_card));
        WechatCardActivity card = ShopTestSupport.next(profile);
        ShopTestSupport.tap(card.findViewById(R.id.tv_copy_wechat_number));
        // The card's copy button puts the user's WeChat id on the system clipboard.
        assertEquals("lina_wx", clipboardText(card));

        ShopTestSupport.tap(card.findViewById(R.id.iv_upload_wechat_qr));
        pickPicture(card);
        // Right after a picture is picked, the latest dialog is the upload progress, and saving is
        // checked only once that dialog is dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(ShopTestSupport.idleUntil(() -> !progress.isShowing()));
        TextView save = card.findViewById(R.id.tv_save);
        assertEquals(card.getString(R.string.sharemall_save), save.getText().toString());
        ShopTestSupport.tap(save);
        assertTrue(ShopTestSupport.idleUntil(card::isFinishing));
        assertTrue(ShopServer.store().user().get("wechat_img").getAsString().contains("/files/"));
        // The card returns isChangeSuccess set to true in its result intent; false is the default,
        // so a missing extra fails the check.
        assertTrue(shadowOf(card).getResultIntent().getBooleanExtra("isChangeSuccess", false));
    }

    @Test
    public void theInvitersCardIsShownAndItsIdCopied() {
        UserInfoActivity profile = openProfile();
        // The inviter row shows the inviter's name from the server.
        assertEquals("Tom", rowValue(profile, R.id.ll_mine_invite_shop));
        ShopTestSupport.tap(profile.findViewById(R.id.ll_mine_invite_shop));
        // The inviter screen starts only after a load, so the loop waits for a pending start
        // before next returns it.
        ShopTestSupport.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        MineInvitedShopActivity inviter = ShopTestSupport.next(profile);
        ShopTestSupport.tap(inviter.findViewById(R.id.tv_copy_wechat_number));
        assertEquals("tom_shop", clipboardText(inviter));
        ShopTestSupport.assertShown(inviter.findViewById(R.id.tv_save_qrcode));
    }

    private static String clipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item in the primary clip; an empty clipboard makes this
        // throw.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
