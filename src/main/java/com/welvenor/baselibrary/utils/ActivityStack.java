package com.welvenor.baselibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first: {@link #init} registers it with the application, which
 * then adds each activity as it is created and removes it when it is destroyed.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private static Context context;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The application's context, once {@link #init} has run.
     */
    public static Context getContext() {
        return context;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
        // A new application is a new process: no activity of an earlier one is open.
        activities.clear();
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity on top, or null when none is open.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean hasActivity(Class<?> clazz) {
        for (Activity activity : activities) {
            if (activity.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    public boolean isActivityExist(Class<?> clazz) {
        return hasActivity(clazz);
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<?> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void clearAll() {
        finishAll();
    }

    /**
     * Finishes every activity above the first one (the main screen).
     */
    public void backToMain() {
        List<Activity> open = new ArrayList<>(activities);
        for (int i = 1; i < open.size(); i++) {
            open.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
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
}
