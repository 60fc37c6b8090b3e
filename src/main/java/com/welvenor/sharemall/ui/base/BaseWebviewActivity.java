/*
 * Shows one web page under a title bar, set up from the launching intent's extras. The title is
 * set in initView; initData then either loads a URL or renders inline HTML.
 */
package com.welvenor.sharemall.ui.base;

import android.text.TextUtils;
import android.webkit.WebView;

import com.welvenor.baselibrary.databinding.AbstractWebviewBinding;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.widget.AgreementWebClient;

/**
 * A web page with a title bar. Extras: "webview_title" the title; "webview_content" a URL when
 * "webview_type" is 2 (the default), otherwise HTML text to show.
 */
public class BaseWebviewActivity extends BaseSkinActivity<AbstractWebviewBinding> {

    /**
     * This is also the fallback when the intent carries no webview_type, so a plain URL needs no
     * type extra.
     */
    private static final int TYPE_URL = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.baselib_activity_webview;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getIntent().getStringExtra("webview_title"));
        WebView webView = binding.webView;
        webView.setWebViewClient(new AgreementWebClient());
        AgreementWebClient.initSettings(webView.getSettings());
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra("webview_content");
        // Null or empty content leaves the WebView blank without loading anything.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (getIntent().getIntExtra("webview_type", TYPE_URL) == TYPE_URL) {
            binding.webView.loadUrl(content);
        } else {
            // With a null base URL, relative links and images in the HTML have no page to resolve
            // against.
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
