package com.welvenor.sharemall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.ui.SplashActivity;
import com.welvenor.stubs.server.ShopServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: the stand-in shop server, a bounded wait for the app's
 * io → main answers, and a login as the seed user through the app's own API and caches.
 */
public final class ShopTestSupport {

    public static final String SEED_PHONE = "13800000001";
    public static final String SEED_PASSWORD = "123456";

    private ShopTestSupport() {
    }

    /**
     * Starts the server from its seed data, logged out: the app's caches keep their entities in
     * static fields, which outlive one test in Robolectric's sandbox. So does the app's event bus,
     * where the screens of earlier tests, never closed, stay subscribed: each test gets a new one.
     */
    public static void startServer() {
        // Counts the app's background work, which settle() waits for.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShopServer.start();
        LoginCache.clear();
        TokenCache.clear();
        CacheManager.clear();
    }

    /** Rx tasks running now: the app's server calls run in them. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    /**
     * Runs the main looper until the screen has settled, as a user waits for it: no server call
     * running and nothing due on the main thread, over a few polls in a row (5 s at most).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            idleUntil(() -> true);
            quiet = RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    public static void stopServer() {
        ShopServer.stop();
    }

    /** Runs the main looper until the condition holds, for at most 5 s; says whether it held. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Logs in as the seed user (see loginAs). */
    public static ShareMallUserInfoEntity loginAsSeedUser() {
        return loginAs(SEED_PHONE);
    }

    /**
     * Logs in as the account of that phone with an SMS code, as the phone login screen does, and
     * saves the token and user as the login does (BaseLoginActivity.saveLoginInfo).
     */
    public static ShareMallUserInfoEntity loginAs(String phone) {
        AccountApi api = ApiClient.create(AccountApi.class);
        api.sendSmsCode(phone, null, null, "login").blockingFirst();
        String code = ShopServer.store().smsCode(phone);
        BaseData<ShareMallUserInfoEntity> answer =
                api.login(null, null, phone, code, null, null, "login_code").blockingFirst();
        if (answer.getErrcode() != 0) {
            throw new IllegalStateException("Login refused: " + answer.getErrmsg());
        }
        ShareMallUserInfoEntity user = answer.getData();
        TokenCache.save(user.getToken());
        CacheManager.save(user);
        return user;
    }

    /**
     * The start as a logged-in user sees it: logs in as the seed user, launches the splash and
     * follows its jump; returns the screen it opens (Main).
     */
    public static Activity startLoggedIn() {
        return startLoggedInAs(SEED_PHONE);
    }

    /** The start as the account of that phone sees it, once logged in (see startLoggedIn). */
    public static Activity startLoggedInAs(String phone) {
        loginAs(phone);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        return next(splash);
    }

    /**
     * Opens the screen that the given one (or the application) started last, as the system
     * would: created, started and resumed. Fails if none was started.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that one (or the application) opens once its answer has come; see next. */
    public static <T extends Activity> T opened(Activity from) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The view under root that shows exactly this text now, or null. */
    public static TextView showing(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = showing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view as a user can: it is first scrolled into view, then it must be shown inside
     * its window with a size and something to see (a word, a hint, an image); else this fails.
     */
    public static void tap(View view) {
        assertShown(view);
        view.performClick();
        settle();
    }

    /** Fails unless a user can see the view: scrolled into view, inside its window, not blank. */
    public static void assertShown(View view) {
        settle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        Rect shown = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown)) {
            throw new AssertionError(name + " is not on screen");
        }
        if (!showsSomething(view)) {
            throw new AssertionError(name + " shows nothing to see");
        }
    }

    private static boolean showsSomething(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof CompoundButton) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)) {
                return true;
            }
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            return false;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null || view.getBackground() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
