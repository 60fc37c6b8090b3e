package com.welvenor.sharemall.ui.personal;

import static com.welvenor.sharemall.ShopTestSupport.idleUntil;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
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

    /** Main after the start, with the Mine tab tapped and its profile loaded. */
    public static Activity mineTab() {
        Activity main = startLoggedIn();
        tap(main.findViewById(R.id.rb_mine));
        TextView nickname = main.findViewById(R.id.tv_nickname);
        idleUntil(() -> nickname.getText().length() > 0);
        return main;
    }

    /** Taps the view with this id and opens the screen it starts. */
    public static <T extends Activity> T open(Activity from, int id) {
        tap(from.findViewById(id));
        return next(from);
    }

    /**
     * The view with this id in the list row (a child of a list) that shows the text, once a row
     * on screen shows it; fails if none does.
     */
    public static View inRow(Activity screen, String text, int id) {
        View[] found = new View[1];
        idleUntil(() -> (found[0] = find(screen.getWindow().getDecorView(), text, id)) != null);
        if (found[0] == null) {
            throw new AssertionError("No row shows " + text);
        }
        return found[0];
    }

    /** The view on screen that shows the text, once one does; fails if none does. */
    public static View shown(Activity screen, String text) {
        View[] found = new View[1];
        idleUntil(() -> (found[0] = shownText(screen.getWindow().getDecorView(), text)) != null);
        if (found[0] == null) {
            throw new AssertionError("Nothing shows " + text);
        }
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

    private static View find(View root, String text, int id) {
        View hit = shownText(root, text);
        // The nearest row around the text that holds the wanted view.
        for (View row = hit; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
            View wanted = row.findViewById(id);
            if (wanted != null) {
                return wanted;
            }
        }
        return null;
    }

    private static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)
                && view.getGlobalVisibleRect(new Rect())) {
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
