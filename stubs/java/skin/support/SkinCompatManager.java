/*
 * Stands in for skin-support's SkinCompatManager (skin.support, not served): switches the app
 * between skins built into its own resources.
 */
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

/**
 * A skin is a suffix: with skin "pink" loaded, a view that names the resource
 * sharemall_theme_main shows sharemall_theme_main_pink where the app has one (the built-in
 * strategy, 1). Skinnable views register here and are re-skinned on every change. The loaded skin
 * is saved and loadSkin() brings it back on the next start. Views made by the registered inflaters
 * are skinnable too, and with the status-bar setting on, each activity's status bar takes the
 * skinned colorPrimaryDark.
 */
public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;
    private static final String PREFS = "skin-support";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";

    private static SkinCompatManager instance;

    private final Context appContext;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final Set<SkinCompatSupportable> observers = Collections.newSetFromMap(new WeakHashMap<>());
    private final Map<Activity, Boolean> activities = new WeakHashMap<>();
    private boolean statusBarColorEnable = true;
    private String skinName = "";

    private SkinCompatManager(Context appContext) {
        this.appContext = appContext;
    }

    /** Sets the manager up for the app, installing its view factory in every activity created. */
    public static synchronized SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            instance = new SkinCompatManager(application);
            application.registerActivityLifecycleCallbacks(instance.new ActivityCallbacks());
        }
        return instance;
    }

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) {
            instance = new SkinCompatManager(null);
        }
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        statusBarColorEnable = enable;
        return this;
    }

    /** Loads the skin saved by the last loadSkin or restoreDefaultTheme. */
    public void loadSkin() {
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_NAME, "");
        if (!saved.isEmpty()) {
            loadSkin(saved, null, prefs.getInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_BUILD_IN));
        }
    }

    /** Loads a skin; only the built-in strategy is known, any other fails with the skin unchanged. */
    public void loadSkin(String name, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) {
                listener.onFailed("unknown skin loader strategy " + strategy);
            }
            return;
        }
        apply(name == null ? "" : name, strategy);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /** Back to the app's plain resources. */
    public void restoreDefaultTheme() {
        apply("", SKIN_LOADER_STRATEGY_BUILD_IN);
    }

    /** The resource to use for resId under the current skin: its suffixed twin if there is one. */
    public int getTargetResId(Context context, int resId) {
        if (resId == 0 || skinName.isEmpty()) {
            return resId;
        }
        try {
            Resources res = context.getResources();
            int target = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skinName,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return target != 0 ? target : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    public void addObserver(SkinCompatSupportable observer) {
        observers.add(observer);
    }

    private void apply(String name, int strategy) {
        skinName = name;
        if (appContext != null) {
            appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_NAME, name).putInt(KEY_STRATEGY, strategy).apply();
        }
        for (SkinCompatSupportable observer : new ArrayList<>(observers)) {
            observer.applySkin();
        }
        for (Activity activity : new ArrayList<>(activities.keySet())) {
            applyStatusBar(activity);
        }
    }

    private void applyStatusBar(Activity activity) {
        if (!statusBarColorEnable || Build.VERSION.SDK_INT < 21) {
            return;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimaryDark});
        int resId = a.getResourceId(0, 0);
        a.recycle();
        if (resId != 0) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, getTargetResId(activity, resId)));
        }
    }

    /**
     * Puts the inflaters in front of the activity's own view factory. The inflater may already
     * have a factory (AppCompat sets one before this runs): the "set" flag is cleared so that the
     * platform chains the two, the inflaters' views first.
     */
    private void installFactory(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        try {
            if (inflater.getFactory() != null) {
                Field factorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
                factorySet.setAccessible(true);
                factorySet.setBoolean(inflater, false);
            }
            inflater.setFactory2(new InflaterFactory());
        } catch (Exception e) {
            // Views keep coming from the activity's own factory; SkinCompat views still skin.
        }
    }

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private class InflaterFactory implements LayoutInflater.Factory2 {

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            return onCreateView(name, context, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            for (SkinLayoutInflater inflater : inflaters) {
                View view = inflater.createView(context, name, attrs);
                if (view != null) {
                    return view;
                }
            }
            return null;
        }
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.put(activity, Boolean.TRUE);
            if (!inflaters.isEmpty()) {
                installFactory(activity);
            }
            applyStatusBar(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
