/*
 * WebView that overlays a thin horizontal progress bar at its top edge, driven by its own
 * WebChromeClient, and allows mixed content in compatibility mode on API 21 and up. The bar is
 * hidden at 100 percent and shown again for any lower progress. onScrollChanged moves the bar with
 * the scroll offset so it stays at the visible top.
 */
package com.welvenor.baselibrary.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.welvenor.baselibrary.R;

public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    @SuppressWarnings("all")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.baselib_barcolor));
        // -1 is MATCH_PARENT for the width, 6 is the height in pixels, and the bar is placed at
        // 0,0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 6, 0, 0));
        addView(progressBar);
        // Setting another WebChromeClient later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new ProgressChromeClient());
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp;
        lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // AbsoluteLayout children scroll with the content, so the bar is placed at the scroll
        // offset to stay in view.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            boolean secureOrigin = origin != null
                    && "https".equalsIgnoreCase(Uri.parse(origin).getScheme());
            // Geolocation is granted only to https origins and is never remembered; a null origin
            // is denied.
            callback.invoke(origin, secureOrigin, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
