package com.welvenor.baselibrary.widget;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.welvenor.baselibrary.R;

/**
 * Image setters the layouts' bindings call: each loads a URL into an ImageView with Glide, showing
 * the grey placeholder while loading and when the URL is empty or fails.
 */
public class ImageBindingAdapter {

    private static final int ROUNDED_RADIUS_DP = 5;

    /** Loads the image as the view's own scale type places it. */
    public static void loadImage(ImageView view, String url) {
        load(view, url, new RequestOptions());
    }

    /** Loads an avatar cut to a circle, with the avatar placeholder. */
    public static void loadHeadImage(ImageView view, String url) {
        load(view, url, RequestOptions.circleCropTransform()
                .placeholder(R.drawable.baselib_ic_default_avatar)
                .error(R.drawable.baselib_ic_default_avatar));
    }

    /** Loads the image cropped to fill the view. */
    public static void loadScaledImage(ImageView view, String url) {
        load(view, url, RequestOptions.centerCropTransform());
    }

    /** Loads the whole image, fitted inside the view without cropping. */
    public static void loadFullImage(ImageView view, String url) {
        load(view, url, RequestOptions.fitCenterTransform());
    }

    /** Loads the image with rounded corners. */
    public static void loadRoundedImage(ImageView view, String url) {
        int radius = (int) (ROUNDED_RADIUS_DP * view.getResources().getDisplayMetrics().density);
        load(view, url, RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }

    /** Shows a drawable resource; 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    private static void load(ImageView view, String url, RequestOptions options) {
        if (options.getPlaceholderId() == 0) {
            options = options.placeholder(R.drawable.baselib_bg_default_pic).error(R.drawable.baselib_bg_default_pic);
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
