package com.welvenor.sharemall;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;

import org.robolectric.shadows.ShadowDialog;

/** How a user reaches and reads the goods screens in the screen tests: by words shown and scrolling. */
public final class GoodsScreens {

    private GoodsScreens() {
    }

    /**
     * Scrolls the list as a user would until a row shows the text (waiting for the rows to load);
     * returns that row, of the innermost list holding it.
     */
    public static View row(RecyclerView list, String text) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idleUntil(() -> true);
            View found = showing(list, text);
            if (found != null) {
                return rowOf(found);
            }
            list.scrollBy(0, 120);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /** The row of a list that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until the condition holds, as a user waits for a screen to load. */
    public static void await(java.util.function.BooleanSupplier condition) {
        assertTrue(idleUntil(condition));
    }

    /** Main's cart tab, then the goods of that title among the cart's rows or recommendations. */
    public static GoodDetailPageActivity goodsFromCart(Activity main, String title) {
        tap(main.findViewById(R.id.rb_shopping_car));
        RecyclerView list = main.findViewById(R.id.xrv_data);
        tap(row(list, title));
        GoodDetailPageActivity detail = next(main);
        RecyclerView rows = detail.findViewById(R.id.xrv_good);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        return detail;
    }

    /** The dialog on screen that holds the view, once it shows (a loading dialog may come and go first). */
    public static Dialog dialog(int viewId) {
        await(() -> shownDialog(d -> d.findViewById(viewId) != null) != null);
        return shownDialog(d -> d.findViewById(viewId) != null);
    }

    /** The window of the dialog on screen that shows the text, once it does. */
    public static View dialogShowing(String text) {
        await(() -> shownDialog(d -> showing(d.getWindow().getDecorView(), text) != null) != null);
        return shownDialog(d -> showing(d.getWindow().getDecorView(), text) != null).getWindow().getDecorView();
    }

    private static Dialog shownDialog(java.util.function.Predicate<Dialog> holds) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && holds.test(dialogs.get(i))) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Hands the result a finished screen set back to the screen that opened it, as the system does. */
    public static void result(Activity opener, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idleUntil(() -> true);
    }

    /** Lets the screen draw its next frames: a pager moves to a tapped tab while it draws. */
    public static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            idleUntil(() -> true);
            window.draw(new Canvas(bitmap));
        }
    }
}
