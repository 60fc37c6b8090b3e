/*
 * Takes the old password and the new one twice, checks them on the device, and sends digests of
 * the old and new ones to one of two endpoints chosen by changePasswordType. initView reads the
 * type once and relabels the shared three-field layout. doClick validates the fields, and only
 * input that passes all checks reaches submit. submit picks the call, shows progress and closes
 * the screen on success.
 */
package com.welvenor.sharemall.ui.personal.setting;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.utils.CryptoUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.databinding.ResetPasswordBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * Changes a password by the old one: "changePasswordType" 1 is the login password, 2 the trade
 * (pay) password. Both passwords are sent as CryptoUtils digests.
 */
public class ChangePasswordActivity extends BaseSkinActivity<ResetPasswordBinding> {

    /**
     * Set once in initView from the intent, with 1 as the default. Any value other than 2,
     * including unknown ones, is treated as the login password.
     */
    private int changePasswordType;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_change_password;
    }

    @Override
    protected void initView() {
        changePasswordType = getIntent().getIntExtra("changePasswordType", 1);
        getTvTitle().setText(changePasswordType == 2 ? R.string.sharemall_change_password_trade_title
                : R.string.sharemall_change_password_login_title);
        binding.etFirst.setHint(R.string.sharemall_change_password_old_hint);
        binding.etSecond.setHint(R.string.sharemall_change_password_new_hint);
        binding.etThird.setHint(R.string.sharemall_change_password_again_hint);
        // Masks all three fields. The password variation only takes effect when combined with
        // TYPE_CLASS_TEXT.
        int passwordType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        binding.etFirst.setInputType(passwordType);
        binding.etSecond.setInputType(passwordType);
        binding.etThird.setInputType(passwordType);
        binding.btnSubmit.setText(R.string.sharemall_change_password_save);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Any other click ends here after the base class has handled it in super.doClick.
        if (v.getId() != R.id.btn_save) {
            return;
        }
        String oldPassword = binding.etFirst.getText().toString();
        String newPassword = binding.etSecond.getText().toString();
        // Checks stop at the first failure: old password, new length, then the repeat.
        if (TextUtils.isEmpty(oldPassword)) {
            showMessage(getString(R.string.sharemall_change_password_old_hint));
        } else if (newPassword.length() < 6) {
            showMessage(getString(R.string.sharemall_change_password_min_six));
        } else if (!newPassword.equals(binding.etThird.getText().toString())) {
            showMessage(getString(R.string.sharemall_change_password_mismatch));
        } else {
            // Only the digests are sent. Both use the same second argument, so the old and new
            // passwords are encoded the same way.
            submit(CryptoUtils.encrypt(oldPassword, true), CryptoUtils.encrypt(newPassword, true));
        }
    }

    private void submit(String oldPassword, String newPassword) {
        showProgress("");
        MallApi api = ApiClient.create(MallApi.class);
        // Type 2 goes to changePayPassword and anything else to changePassword, with the same two
        // arguments.
        Observable<BaseData> request = changePasswordType == 2
                ? api.changePayPassword(oldPassword, newPassword)
                : api.changePassword(oldPassword, newPassword);
        request.compose(RxSchedulers.<BaseData>applySchedulers())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showMessage(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        // Only errcode 0 closes the screen. Any other code keeps it open with the
                        // server's message, so the user can edit and resend.
                        if (data.getErrcode() == 0) {
                            showMessage(getString(R.string.sharemall_change_password_success));
                            finish();
                        } else {
                            showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides progress after every answered request, whatever its errcode. A
                        // failed request hides it in onFail instead.
                        hideProgress();
                    }
                });
    }
}
