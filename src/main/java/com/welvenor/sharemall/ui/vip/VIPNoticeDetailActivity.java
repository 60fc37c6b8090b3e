/*
 * Shows one notice: the header text comes from the "webview_title" and "time" extras, and the body
 * loads into a WebView with scripts, DOM storage, zoom, cache-first loading and a default font
 * size of 18. When "webview_type" is 2 or absent, "webview_content" is loaded as a URL; any other
 * value treats it as an HTML string.
 */
package com.welvenor.sharemall.ui.vip;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.BaseWebBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

/**
 * vip公告详情界面
 */
public class VIPNoticeDetailActivity extends BaseSkinActivity<BaseWebBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipnotice_detail;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        // The screen title uses the "title" extra when present and the default notice-detail
        // string otherwise.
        if (getIntent().hasExtra("title")) {
            getTitleView().setText(getIntent().getStringExtra("title"));
        } else {
            getTitleView().setText(getString(R.string.sharemall_notice_detail));
        }
        String title = getIntent().getStringExtra("webview_title");
        binding.noticeTitleText.setText(title);
        String createTime = getIntent().getStringExtra("time");
        binding.createTimeText.setText(createTime);
        WebView webView     = binding.webView;
        WebSettings webSettings = webView.getSettings();
        //setJavaScriptEnabled(true)表示支持js脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);
        //把所有内容放到WebView组件等宽的一列中
        webSettings.setLayoutAlgorithm(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不允许访问本地文件
        webSettings.setAllowFileAccess(false);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置DOM 存储API(HTML5特性)
        webSettings.setDomStorageEnabled(true);
        // Cached copies are used whenever present, even if expired, and the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultFontSize(18);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        // 多窗口
        webSettings.setSupportMultipleWindows(true);
        // ***核心***；使用WebView，拦截所有的网页，不使用第三浏览器
         webView.setWebViewClient(new WebViewClient());
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // The mixed-content setting exists only from Lollipop on, so older devices keep their
        // default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (getIntent().getIntExtra("webview_type", 2) == 2) {
            webView.loadUrl(getIntent().getStringExtra("webview_content"));
        } else {
            // With a null base URL, relative references in the HTML have no site to resolve
            // against.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("webview_content"), "text/html", "UTF-8", null);
        }
    }
}
