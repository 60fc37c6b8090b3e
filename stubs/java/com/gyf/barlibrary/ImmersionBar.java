/*
 * Stands in for ImmersionBar (com.gyf.barlibrary, not served): sets up the status bar of the
 * window an activity or fragment shows in.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects the status-bar settings and applies them to the window on init(). By default the
 * content is drawn under a transparent status bar; fitsSystemWindows(true) pads the page's root
 * view below it instead. titleBar and statusBarView make room for the bar in the page's own views.
 */
public class ImmersionBar {

    private static final Object APPLIED = new Object();

    private final Activity activity;
    private final Fragment fragment;
    private int statusBarColorRes;
    private boolean darkFont;
    private float darkAlpha;
    private boolean fitsSystemWindows;
    private int titleBarId;
    private int statusBarViewId;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    /** The fragment's activity window; titleBar and statusBarView are looked up in its view. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    /** Dark status-bar icons and text come from the system on Android 6.0 and later. */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** Back to the defaults: transparent bar, light font, content under the bar. */
    public ImmersionBar reset() {
        statusBarColorRes = 0;
        darkFont = false;
        darkAlpha = 0f;
        fitsSystemWindows = false;
        titleBarId = 0;
        statusBarViewId = 0;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        return statusBarDarkFont(dark, 0f);
    }

    /**
     * Where the system cannot draw a dark font, the bar colour is darkened by alpha instead, so
     * that light icons stay readable on it.
     */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkAlpha = alpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** The page's title bar grows by the status bar's height, its content pushed below the bar. */
    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    /** A placeholder view in the page that is given the status bar's height. */
    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkFont && isSupportStatusBarDarkFont()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            int color = statusBarColorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, statusBarColorRes);
            if (darkFont && !isSupportStatusBarDarkFont() && darkAlpha > 0) {
                color = blendWithBlack(color, darkAlpha);
            }
            window.setStatusBarColor(color);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            View page = content.getChildAt(0);
            page.setFitsSystemWindows(true);
            ViewCompat.requestApplyInsets(page);
        }
        int barHeight = statusBarHeight();
        View titleBar = findView(titleBarId);
        if (titleBar != null && titleBar.getTag(titleBarId) != APPLIED) {
            titleBar.setTag(titleBarId, APPLIED);
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += barHeight;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + barHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        View placeholder = findView(statusBarViewId);
        if (placeholder != null && placeholder.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = placeholder.getLayoutParams();
            lp.height = barHeight;
            placeholder.setLayoutParams(lp);
        }
    }

    private View findView(int id) {
        if (id == 0) {
            return null;
        }
        View root = fragment != null ? fragment.getView() : activity.getWindow().getDecorView();
        return root == null ? null : root.findViewById(id);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return activity.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int blendWithBlack(int color, float alpha) {
        float keep = 1f - alpha;
        int a = Math.max(Color.alpha(color), (int) (alpha * 255));
        return Color.argb(a, (int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                (int) (Color.blue(color) * keep));
    }
}
