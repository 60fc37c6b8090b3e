/*
 * Every overload ends in the five-argument load, which builds Glide request options and starts the
 * request into the view. Text addresses are passed on as strings and local paths as File objects.
 * Placeholder and radius default to 0, which means none.
 */
package com.welvenor.baselibrary.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welvenor.baselibrary.utils.DensityUtils;

import java.io.File;

/**
 * Loads images into views with Glide: an address or a local file, with an optional placeholder
 * (also shown on failure) and corner radius in dp.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        load(context, url, view, 0, 0);
    }

    public static void load(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder, 0);
    }

    public static void load(Context context, Object source, ImageView view, int placeholder, int radiusDp) {
        RequestOptions options = new RequestOptions();
        // 0 is never a valid resource id, so it stands for no placeholder; a placeholder that is
        // set also shows when loading fails.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (radiusDp > 0) {
            // The radius is turned into pixels on this screen, so 4 dp at density 2 gives 8 px; 0
            // or a negative radius leaves the corners square.
            options = options.transform(new RoundedCorners(DensityUtils.dp2px(radiusDp)));
        }
        // Glide.with ties the request to the context's lifecycle, so with an activity context the
        // request stops when that screen is destroyed.
        Glide.with(context).load(source).apply(options).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    /**
     * For bindings: loads into the view with its own context.
     */
    public static void loadImage(ImageView view, String url) {
        load(view.getContext(), url, view);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void loadUrl(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void loadRemote(Context context, String url, ImageView view, int placeholder) {
        load(context, url, view, placeholder);
    }

    public static void loadFile(Context context, String path, ImageView view, int placeholder) {
        // The path is wrapped in a File so Glide reads it from disk; a null path throws here.
        load(context, new File(path), view, placeholder, 0);
    }

    public static void loadLocal(Context context, String path, ImageView view, int placeholder) {
        loadFile(context, path, view, placeholder);
    }
}
