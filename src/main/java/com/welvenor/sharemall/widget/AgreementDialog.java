/*
 * Shows an agreement in an alert dialog whose body is a WebView. The WebView loads a remote page
 * when the entity has a path parameter, inline HTML when it has only content, and nothing
 * otherwise. The constructor only stores the context and entity. Each call to show inflates a new
 * binding and builds a new dialog, so repeated calls stack separate dialogs.
 */
package com.welvenor.sharemall.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.DialogWebviewBinding;

public class AgreementDialog {
    private Context context;
    private AgreementEntity agreement;

    public AgreementDialog(Context context, AgreementEntity agreement) {
        this.context = context;
        this.agreement = agreement;
    }

    public void show() {
        // A null agreement only shows a toast and returns before any view is inflated or any
        // dialog is built.
        if (null == agreement) {
            ToastUtils.showRes(R.string.sharemall_not_set_content);
            return;
        }
        DialogWebviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sharemall_dialog_webview, null, false);
        binding.webView.setWebViewClient(new AgreementWebClient());
        AgreementWebClient.initSettings(binding.webView.getSettings());
        // The parameter wins over the content: when both are set, the inline HTML is ignored.
        if (!ListUtils.isEmpty(agreement.getParam())) {
            // The parameter is appended directly to BASE_URL with no separator added, so it must
            // already be shaped to follow it.
            binding.webView.loadUrl(UrlConfig.BASE_URL + agreement.getParam());
        } else if (!ListUtils.isEmpty(agreement.getContent())){
            // The larger default font applies only to inline content, not to remote pages.
            binding.webView.getSettings().setDefaultFontSize(30);
            binding.webView.loadDataWithBaseURL(null, agreement.getContent(), "text/html", "utf-8", null);
        }else {
            // After this toast the dialog is still built and shown, with an empty WebView under
            // the optional title.
            ToastUtils.showRes(R.string.sharemall_no_help_information);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An empty or missing title leaves the dialog without a title bar.
        if (!TextUtils.isEmpty(agreement.getTitle())) {
            builder.setTitle(agreement.getTitle());
        }
        builder.setView(binding.getRoot()).show();
    }
}
