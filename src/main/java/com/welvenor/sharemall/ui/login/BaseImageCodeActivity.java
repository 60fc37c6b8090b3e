/*
 * Base for screens that ask for a captcha image and an SMS code. initData looks up the optional
 * views et_image_code, iv_image_code and tv_get_code in the bound layout. doClick routes taps on
 * the image to a captcha reload and taps on tv_get_code to an SMS request. The sign that comes
 * with a captcha image is kept as a tag on the captcha input. A successful SMS request starts a
 * VerifyCodeTimer countdown on tv_get_code, and onDestroy cancels it. Subclasses supply the phone
 * number and the code type sent with these requests.
 */
package com.welvenor.sharemall.ui.login;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.ImageCodeEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.util.VerifyCodeTimer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public abstract class BaseImageCodeActivity<T extends ViewDataBinding> extends BaseSkinActivity<T> {


    /**
     * Any of these three views is null when the subclass layout lacks its id. The getters and
     * startCountDownOnCodeView guard against that.
     */
    private ImageView imageCodeView;
    private TextView getCodeView;
    private EditText imageCodeEdit;


    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Ids other than these two are handled only by super.doClick.
        if (view.getId() == R.id.iv_image_code) {
            requestImageCode();
        } else if (view.getId() == R.id.tv_get_code) {
            requestSmsCode();
        }
    }

    @Override
    protected void initData() {
        imageCodeEdit = (EditText) binding.getRoot().findViewById(R.id.et_image_code);
        imageCodeView = (ImageView) binding.getRoot().findViewById(R.id.iv_image_code);
        getCodeView = (TextView) binding.getRoot().findViewById(R.id.tv_get_code);
        // The included captcha layout binds no click listener: a tap on the image loads one.
        if (imageCodeView != null) {
            imageCodeView.setOnClickListener(this::doClick);
        }
    }

    /**
     * 获取图形验证码
     */
    private void requestImageCode() {
        showProgress("");
        // The phone from getPhone is sent with the request. The progress dialog is hidden in
        // onFail or onComplete, not in onSuccess.
        ApiClient.create(ApiService.class).getImageCode(getPhone()).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<BaseData<ImageCodeEntity>>() {
            @Override
            protected void onFail(ApiException e) {
                hideProgress();
                showToast(e.getErrorMessage());
            }

            @Override
            public void onSuccess(BaseData<ImageCodeEntity> response) {
                if (response.getErrcode() == 0) {
                    ImageLoader.display(getContext(), response.getData().getUrl(), getImageCodeView());
                    // The sign is stored under R.id.tag_data on the captcha input so it can be
                    // read back with the typed code. Each new image replaces the previous tag.
                    getImageCodeEdit().setTag(R.id.tag_data, response.getData().getSign());
                } else {
                    showToast(response.getErrmsg());
                }
            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        });
    }


    /**
     * Subclasses return the code type sent with sendSmsCode and the phone used by both the captcha
     * and SMS requests.
     */
    protected abstract String getCodeType();

    protected abstract String getPhone();

    protected EditText getImageCodeEdit() {
        // When the layout has no et_image_code, a new detached EditText is returned so callers
        // need no null check. Anything set on that view is discarded.
        return imageCodeEdit == null ? new EditText(BaseImageCodeActivity.this) : imageCodeEdit;
    }

    protected ImageView getImageCodeView() {
        return imageCodeView == null ? new ImageView(BaseImageCodeActivity.this) : imageCodeView;
    }

    /**
     * 发送验证码
     */
    protected void requestSmsCode() {
        showProgress("");
        // Only the phone and getCodeType are sent; the two middle arguments are null.
        ApiClient.create(AccountApi.class).sendSmsCode(getPhone(),null,null,getCodeType())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData response) {
                        if (response.getErrcode() == 0) {
                            // The countdown starts only on errcode 0, but the server message is
                            // shown in both cases.
                            startCountDownOnCodeView();
                        }
                        showToast(response.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    protected void startCountDownOnCodeView() {
        if (getCodeView!=null){
            startCountDown(getCodeView);
        }
    }

    /**
     * Holds only the most recently started timer; this is the one onDestroy cancels.
     */
    protected VerifyCodeTimer countDownTimer;

    public void startCountDown(TextView verifyCodeTV) {
        countDownTimer = new VerifyCodeTimer(verifyCodeTV);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and the reference cleared after super.onDestroy, so no countdown
        // stays attached to this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
