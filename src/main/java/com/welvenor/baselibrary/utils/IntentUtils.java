/*
 * Builds an explicit intent for a screen class, copies any Bundle extras onto it, and starts it
 * plainly, with a shared-element transition, or for a result. Every start except previewImages
 * passes through the private intent helper, so the rule for extras lives there. The many
 * differently named methods only forward to the startActivity forms or to startActivityForResult.
 * previewImages builds its own intent for the image picker's preview screen.
 */
package com.welvenor.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens: with no extras, a Bundle or a {@link BundleBuilder}, or key/value pairs whose
 * values keep their type. A start from a context that is not an activity opens a new task.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, (Object) null);
    }

    /**
     * Opens the screen with the extras of a Bundle or a BundleBuilder (or none for null).
     */
    public static void startActivity(Context context, Class<?> clazz, Object extras) {
        Intent intent = intent(context, clazz, extras);
        // Android requires a new task when an activity is started from a context that is not an
        // activity, such as the application; starts from an activity stay in its task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Wraps the single key and value in a new BundleBuilder and takes the extras path.
     */
    public static void startActivity(Context context, Class<?> clazz, String key, Object value) {
        startActivity(context, clazz, new BundleBuilder().put(key, value));
    }

    public static void startActivity(Context context, Class<?> clazz, String key, Object value,
                                     String key2, Object value2) {
        startActivity(context, clazz, new BundleBuilder().put(key, value).put(key2, value2));
    }

    /**
     * Opens the screen with a shared-element transition from each (view, transition name) pair.
     */
    @SafeVarargs
    public static void startActivity(Activity activity, Class<?> clazz, Object extras,
                                     Pair<View, String>... sharedElements) {
        // No new-task flag is added here, since this form takes an activity; each pair names a
        // view and the transition name the opened screen shares with it.
        ActivityCompat.startActivity(activity, intent(activity, clazz, extras),
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
    }

    /**
     * Same as the shared-element startActivity, under another name.
     */
    @SafeVarargs
    public static void startActivityWithTransition(Activity activity, Class<?> clazz, Object extras,
                                                   Pair<View, String>... sharedElements) {
        startActivity(activity, clazz, extras, sharedElements);
    }

    private static Intent intent(Context context, Class<?> clazz, Object extras) {
        Intent intent = new Intent(context, clazz);
        // extras must be null, a Bundle or a BundleBuilder; any other type fails this cast with a
        // ClassCastException, and null adds no extras.
        Bundle bundle = extras instanceof BundleBuilder ? ((BundleBuilder) extras).build() : (Bundle) extras;
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Forwards with no extras.
     */
    public static void start(Context context, Class<?> clazz) {
        startActivity(context, clazz);
    }

    public static void start(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void startIntent(Context context, Class<?> clazz) {
        startActivity(context, clazz);
    }

    public static void startActivityWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        startActivity(context, clazz, bundle);
    }

    public static void startWithBundle(Context context, Class<?> clazz, Object extras) {
        startActivity(context, clazz, extras);
    }

    /**
     * Forwards the single pair, which is wrapped in a BundleBuilder.
     */
    public static void startActivityWithExtra(Context context, Class<?> clazz, String key, Object value) {
        startActivity(context, clazz, key, value);
    }

    public static void startWithExtra(Context context, Class<?> clazz, String key, Object value) {
        startActivity(context, clazz, key, value);
    }

    public static void startWithParam(Context context, Class<?> clazz, String key, Object value) {
        startActivity(context, clazz, key, value);
    }

    public static void startActivityWithExtras(Context context, Class<?> clazz, String key, Object value) {
        startActivity(context, clazz, key, value);
    }

    public static void startActivityWithExtras(Context context, Class<?> clazz, String key, Object value,
                                               String key2, Object value2) {
        startActivity(context, clazz, key, value, key2, value2);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode,
                                              Object extras) {
        // The result comes back to this activity's onActivityResult with requestCode; no new-task
        // flag is added.
        activity.startActivityForResult(intent(activity, clazz, extras), requestCode);
    }

    /**
     * Shows the images (addresses) full screen from the one at position, without the delete
     * button.
     */
    public static void previewImages(Activity activity, List<String> urls, int position) {
        // Each address becomes an item with only its path set, and a null list gives an empty
        // preview; position is an index into urls, so 2 opens on the third address.
        ArrayList<ImageItem> items = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                ImageItem item = new ImageItem();
                item.path = url;
                items.add(item);
            }
        }
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra("extra_image_items", items);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_preview_hide_del", true);
        activity.startActivity(intent);
    }
}
