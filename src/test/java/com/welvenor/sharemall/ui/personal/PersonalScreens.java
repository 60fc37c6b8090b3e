package com.welvenor.sharemall.ui.personal;

import static com.welvenor.sharemall.ShopTestSupport.assertShown;
import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.settle;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.sharemall.R;

import org.robolectric.shadows.ShadowDialog;

/** The ways into the personal centre's screens that its tests share. */
public final class PersonalScreens {

    private PersonalScreens() {
    }

    /** Main after the start, with the Mine tab tapped and all it loads in turn shown (the level last). */
    public static Activity mineTab() {
        Activity main = startLoggedIn();
        tap(main.findViewById(R.id.rb_mine));
        TextView level = main.findViewById(R.id.tv_vip_level);
        idleUntil(() -> level.getText().length() > 0);
        return main;
    }

    /** The view with this id, once the screen shows it (after a server answer). */
    public static View view(Activity screen, int id) {
        idleUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        return screen.findViewById(id);
    }

    /** Taps the view with this id and opens the screen it starts. */
    public static <T extends Activity> T open(Activity from, int id) {
        tap(view(from, id));
        return next(from);
    }

    /**
     * The view with this id in the list row (a child of a list) that shows the text, once a row
     * shows it; lists are scrolled down to find it, as a user would. Fails if none does.
     */
    public static View inRow(Activity screen, String text, int id) {
        return row(around(shown(screen, text), id), text);
    }

    /**
     * The view on screen (a dialog first) that shows the text or hint, scrolled into view; fails
     * if none does.
     */
    public static View shown(Activity screen, String text) {
        // A list that reloads shows its new rows once the screen has settled.
        settle();
        View[] found = new View[1];
        idleUntil(() -> (found[0] = search(screen, text)) != null);
        if (found[0] == null) {
            throw new AssertionError("Nothing shows " + text);
        }
        assertShown(found[0]);
        return found[0];
    }

    /** Taps what shows the text: the nearest view around it that answers a tap. */
    public static void tapText(Activity screen, String text) {
        View view = shown(screen, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View row(View view, String text) {
        if (view == null) {
            throw new AssertionError("No row shows " + text);
        }
        return view;
    }

    /** The nearest view around this one (itself included) that holds a view with the id. */
    private static View around(View view, int id) {
        for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            View wanted = row.findViewById(id);
            if (wanted != null) {
                return wanted;
            }
        }
        return null;
    }

    private static View search(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View hit = shownText(dialog.getWindow().getDecorView(), text);
            if (hit != null) {
                return hit;
            }
        }
        View root = screen.getWindow().getDecorView();
        View hit = shownText(root, text);
        if (hit == null) {
            scrollLists(root);
        }
        return hit;
    }

    /** Scrolls each list on screen a little further down. */
    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A text view that shows the text and lies on screen (pages of a pager beside it do not). */
    private static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && onScreen(view) && (((TextView) view).getText().toString().contains(text)
                || String.valueOf(((TextView) view).getHint()).contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = shownText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Whether the view lies across the screen's width: scrolled out vertically still counts. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int width = view.getRootView().getWidth();
        return at[0] < width && at[0] + view.getWidth() > 0;
    }

    /** The dialog of this kind, once it is the one shown last. */
    public static <T extends Dialog> T shownDialog(Class<T> kind) {
        idleUntil(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!kind.isInstance(dialog) || !dialog.isShowing()) {
            throw new AssertionError("No " + kind.getSimpleName() + " shows");
        }
        return kind.cast(dialog);
    }

    /** Taps the confirm button of the confirm dialog shown last. */
    public static void confirm() {
        tap(shownDialog(LoadingDialog.class).findViewById(R.id.tv_confirm));
    }

    /** Waits for the screen that the given one starts (after a server answer), and opens it. */
    public static <T extends Activity> T opened(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }
}
