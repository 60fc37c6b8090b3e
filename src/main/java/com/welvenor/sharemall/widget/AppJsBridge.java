package com.welvenor.sharemall.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.welvenor.baselibrary.utils.IntentUtils;

import java.util.Collections;

/**
 * What a page's scripts may ask of the app, as window.App: showing a tapped image full screen.
 */
public class AppJsBridge {

    private final Activity activity;

    public AppJsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showImage(String url) {
        activity.runOnUiThread(() -> IntentUtils.previewImages(activity, Collections.singletonList(url), 0));
    }
}
