package com.welvenor.sharemall.ui.vip;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;

import com.welvenor.sharemall.ShopTestSupport;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the VIP centre, VIP store and share moment tests share. */
public final class VipTestSupport {

    private VipTestSupport() {
    }

    /**
     * The row that shows the text in the list (by id) of the pager's page now shown, once the
     * pager has settled on a page that shows it.
     */
    public static View pageRow(ViewPager pager, int listId, String text) {
        View[] found = new View[1];
        ShopTestSupport.idleUntil(() -> {
            // What a drawn frame does: the pager's scroll moves on to the page it was set to.
            pager.computeScroll();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                RecyclerView list = page.getLeft() == pager.getScrollX() ? shownList(page, listId) : null;
                if (list != null) {
                    found[0] = rowIn(list, text);
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("The pager's page shows no row with " + text);
        }
        return found[0];
    }

    private static RecyclerView shownList(View view, int listId) {
        if (view.getId() == listId && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), listId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text, once the list shows it (scrolled to, as a user would). */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        ShopTestSupport.idleUntil(() -> (found[0] = rowIn(list, text)) != null);
        if (found[0] == null) {
            throw new AssertionError("No row shows " + text);
        }
        return found[0];
    }

    /** The row showing the text among the rows laid out, or, when none does, after a swipe down the list. */
    private static View rowIn(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        return null;
    }

    /** The view under root that shows the text, once it does. */
    public static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        ShopTestSupport.idleUntil(() -> (found[0] = ShopTestSupport.showing(root, text)) != null);
        if (found[0] == null) {
            throw new AssertionError("Nothing shows " + text);
        }
        return found[0];
    }

    /** Whether the view or one under it shows the text now. */
    public static boolean shows(View view, String text) {
        return ShopTestSupport.showing(view, text) != null;
    }

    /** Taps through a first-run guide shown over the screen until it is gone. */
    public static void skipGuide(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        ShopTestSupport.idleUntil(() -> content.getChildCount() > 1);
        while (content.getChildCount() > 1) {
            ShopTestSupport.tap(content.getChildAt(content.getChildCount() - 1));
        }
    }

    /** The dialog of that type shown last, once one shows. */
    public static <T extends Dialog> T shownDialog(Class<T> type) {
        Object[] found = new Object[1];
        ShopTestSupport.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("No " + type.getSimpleName() + " shows");
        }
        return type.cast(found[0]);
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /**
     * Puts an image in the gallery, picks it in the image picker the screen opened (done, for a
     * multi-pick) and hands the picker's answer back to the screen, as the system would.
     */
    public static void pickNewImage(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(),
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), "picked", "");
        ShadowActivity.IntentForResult asked = shadowOf(screen).peekNextStartedActivityForResult();
        Activity picker = ShopTestSupport.next(screen);
        GridView grid = (GridView) first(picker.getWindow().getDecorView(), GridView.class);
        // The tile shows once its thumbnail has been read.
        ShopTestSupport.idleUntil(() -> grid.getChildCount() > 0 && shows(grid.getChildAt(0)));
        ShopTestSupport.assertShown(grid.getChildAt(0));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        if (!picker.isFinishing()) {
            ShopTestSupport.tap(text(picker.getWindow().getDecorView(), "完成(1/" + ImagePicker.getInstance().getSelectLimit() + ")"));
        }
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShopTestSupport.idleUntil(() -> true);
    }

    /** The view, once a user can see it (laid out with something to see). */
    public static View shown(View view) {
        ShopTestSupport.idleUntil(() -> shows(view));
        return view;
    }

    private static boolean shows(View tile) {
        try {
            ShopTestSupport.assertShown(tile);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many images the media store (the gallery) holds. */
    public static int galleryImages() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
