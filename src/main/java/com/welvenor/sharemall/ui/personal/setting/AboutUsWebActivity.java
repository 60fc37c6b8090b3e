/*
 * Shows a web page for an agreement picked by the launching intent, above the app name and version
 * and a version row that starts an upgrade check. initView sets the title, configures the WebView
 * and installs a chrome client. initData then requests the agreement, and on success the returned
 * param is appended to a base URL and loaded into that same WebView. The title comes from the
 * "title" extra when present, else from a string resource, and the page's own title is used only
 * if the toolbar text is still empty.
 */
package com.welvenor.sharemall.ui.personal.setting;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.utils.AppUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.AboutBindingBase;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.tencent.bugly.beta.Beta;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AboutUsWebActivity extends BaseSkinActivity<AboutBindingBase> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_about_us;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Tapping the version row asks Bugly's Beta to check for an upgrade, and any other id goes
        // only to the base handler.
        if (R.id.ll_version == v.getId()) {
            Beta.checkUpgrade();
        }
    }

    @Override
    protected void initView() {
        // A "title" extra that holds an empty string still leaves the toolbar blank, which lets
        // the page title fill it in below.
        getTvTitle().setText(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : getString(R.string.sharemall_about_us));
        mBinding.tvVersion.setText(AppUtils.getAppName() + AppUtils.getVersionName());
        final WebView webView = mBinding.webView;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Fills only an empty toolbar, so a non-empty title from the intent or from the
                // resource is never replaced by the page title.
                if (TextUtils.isEmpty(getTvTitle().getText())) {
                    getTvTitle().setText(s);
                }
            }
        });

        //获取WebSettings
        WebSettings webSettings = webView.getSettings();

        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //缩放操作
        webSettings.setSupportZoom(true);//支持缩放

        //其他细节操作
        webSettings.setLayoutAlgorithm(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                : WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);// 设置适应Html5的一些方法
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webSettings.setAppCacheEnabled(true); //开启缓存功能
        webSettings.setDefaultFontSize(16); //设置默认字体大小为16.

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // setMixedContentMode exists only from Lollipop (21), which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0); //允许加载https和http
        }
    }

    @Override
    protected void initData() {
        loadAgreement();
    }


    /**
     * The agreement type is read from the "type" int extra and defaults to 2 when the extra is
     * absent.
     */
    private void loadAgreement() {
        ApiClient.getService(ApiService.class)
                .getAgreement(getIntent().getIntExtra("type", 2))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {
                    @Override
                    public void onNext(BaseData<AgreementEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseData<AgreementEntity> data) {
                        if (0 == data.getErrcode()) {
                            // A success whose entity is null or whose param is empty loads nothing
                            // and shows no message, so the WebView stays blank.
                            if (null != data.getData() && !TextUtils.isEmpty(data.getData().getParam())) {
                                // The param is joined straight onto agreementBaseUrl with nothing
                                // in between: a param of "x" gives the base followed directly by
                                // "x", so any separator has to be part of one of the two.
                                mBinding.webView.loadUrl(UrlConfig.agreementBaseUrl + data.getData().getParam());
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        // On failure the exception's error message is toasted and the WebView is
                        // left as it is.
                        showToast(e.getErrorMessage());
                    }
                });
    }
}
