/*
 * Shows a page in a WebView under a title taken from the launching intent. initView sets up the
 * WebView and fills an empty title from the page's own title. loadAgreement asks the API for an
 * agreement of the requested type and loads the returned path on the base URL into that same
 * WebView. A click on the version row starts an upgrade check.
 */
package com.welvenor.sharemall.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.databinding.AbstractWebviewBinding;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.tencent.bugly.beta.Beta;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 关于
 */
public class AboutWebActivity extends BaseSkinActivity<AbstractWebviewBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.baselib_activity_webview;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        switch (v.getId()) {
            // Only the ll_version view has its own action here; every other id is handled by
            // super.doClick alone.
            case R.id.ll_version:
                Beta.checkUpgrade();
                break;
        }
    }

    @Override
    protected void initView() {
        // The title extra may be missing, which leaves the title empty; onReceivedTitle below
        // fills that gap.
        getTitleView().setText(getIntent().getStringExtra("title"));
        WebView webView = binding.webView;

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only while the title view is empty, so a title passed in
                // the intent is never replaced by the page's title.
                if (TextUtils.isEmpty(getTitleView().getText())) {
                    getTitleView().setText(title);
                }
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置webview推荐使用的窗口

        settings.setUseWideViewPort(true);
        // 设置webview加载的页面的模式
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        // TEXT_AUTOSIZING is used from KitKat (API 19) on; older devices get SINGLE_COLUMN
        // instead.
        settings.setLayoutAlgorithm(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy, even a stale one, whenever there is one,
        // and goes to the network only when there is not.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setDefaultFontSize(16);
        // 滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // setMixedContentMode exists only from Lollipop (API 21), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {

        loadAgreement();
    }

    private void loadAgreement() {
        // The type extra defaults to 2 when the intent does not carry one.
        ApiClient.create(ApiService.class)
                .getAgreement(getIntent().getIntExtra("type", 2))
                .compose(RxSchedulers.<BaseData<AgreementEntity>>ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showMessage(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<AgreementEntity> baseData) {
                        if (baseData.getErrcode() == 0) {
                            // When the data is null or its param is empty, nothing is loaded and
                            // no message is shown, so the WebView stays blank.
                            if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getParam())) {
                                // The URL is plain concatenation of baseUrl and param, so param
                                // must supply any separator that is needed between them.
                                binding.webView.loadUrl(UrlConfig.baseUrl + baseData.getData().getParam());
                            }
                        } else {
                            showMessage(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

}
