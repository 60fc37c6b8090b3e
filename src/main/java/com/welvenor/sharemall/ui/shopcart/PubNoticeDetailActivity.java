/*
 * Notice detail screen: a title and a time-and-read-count line from intent extras, above a WebView
 * that shows the notice body. All set-up happens in initView, and initData does nothing.
 * webview_type 2, also the default when the extra is absent, treats webview_content as a URL; any
 * other value loads it as an inline HTML string.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityPubNoticeDetailBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

public class PubNoticeDetailActivity extends BaseSkinActivity<ActivityPubNoticeDetailBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_pub_notice_detail;
    }

    @Override
    protected void initView() {
        // The header lines below come from the extras "webview_title", "time" and "readNum"; a
        // missing time or readNum prints as the text "null", because string concatenation turns a
        // null reference into that word.
        getTvTitle().setText(getString(R.string.sharemall_notice_detail));
        ((ActivityPubNoticeDetailBinding) mBinding).tvTitle.setText(getIntent().getStringExtra("webview_title"));
        ((ActivityPubNoticeDetailBinding) mBinding).tvTime.setText(
                getIntent().getStringExtra("time") +
                        " | " + getString(R.string.sharemall_read) + "：" +
                        (getIntent().getStringExtra("readNum")));
        WebView webView = ((ActivityPubNoticeDetailBinding) mBinding).webView;
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        // TEXT_AUTOSIZING exists only from API 19, so older versions fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        ws.setAllowFileAccess(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if expired, going to the network only
        // when nothing is cached.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setAppCacheEnabled(true);
        ws.setDefaultFontSize(18);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setSupportMultipleWindows(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some plain HTTP content, such as images.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (getIntent().getIntExtra("webview_type", 2) == 2) {
            webView.loadUrl(getIntent().getStringExtra("webview_content"));
        } else {
            // With a null base URL, relative links in the HTML do not resolve against any site.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("webview_content"), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void initData() {

    }

}
