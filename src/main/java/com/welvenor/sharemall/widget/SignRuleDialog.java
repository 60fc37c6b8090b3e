/*
 * Fetches agreement 32 and shows its HTML content and title in a dialog with a cancel text and a
 * close icon. loadAgreement starts the request before setContentView and the view lookups. Its
 * response handler writes contentView and titleView, so it relies on being called after initDialog
 * returns. Both controls dismiss the dialog and then forward the click to dismissListener when one
 * is set. The window is shifted up 80 dp.
 */
package com.welvenor.sharemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;

public class SignRuleDialog extends Dialog {
    private TextView contentView;
    private TextView cancelView;
    private ImageView closeView;
    private View.OnClickListener dismissListener;
    /**
     * Holds the raw HTML from the latest successful response.
     */
    private String agreementContent;
    private TextView titleView;

    public SignRuleDialog(Context context) {
        super(context, R.style.sharemall_transparentDialog);
        initDialog();
    }

    private void initDialog() {
        loadAgreement();
        setContentView(R.layout.sharemall_dialog_sign_rule);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        closeView = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.tv_title);
        // Plain scrolling until content arrives, when LinkMovementMethod replaces it to make links
        // clickable while still scrolling.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignRuleDialog.this.dismiss();
                if (dismissListener != null) {
                    dismissListener.onClick(v);
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignRuleDialog.this.dismiss();
                if (dismissListener != null) {
                    dismissListener.onClick(v);
                }
            }
        });
        adjustWindowPosition();
    }

    protected void loadAgreement() {
        // A new request is issued for each constructed dialog, with no caching between instances.
        ApiClient.getService(ApiService.class).getAgreement(32).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<AgreementEntity> bean) {
                        // An errcode of 0 counts as success; any other code toasts the server
                        // message and leaves the content unchanged.
                        if (bean.getErrcode() == 0) {
                            // A successful response without data leaves the layout's default text
                            // in place.
                            if (bean.getData()!=null){
                                agreementContent = bean.getData().getContent();
                                // The HTML is converted to styled spans, so only tags that
                                // TextView supports keep their formatting.
                                Spanned sp = Html.fromHtml(agreementContent);
                                contentView.setText(sp);
                                contentView.setMovementMethod(LinkMovementMethod.getInstance());
                                titleView.setText(bean.getData().getTitle());
                            }
                        } else {
                            ToastUtils.show(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void adjustWindowPosition() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A negative y offset moves the window up from its gravity position by 80 dp converted
            // to pixels.
            attributes.y = -DensityUtils.dp2px(80.0F);
            window.setAttributes(attributes);
        }
    }
}
