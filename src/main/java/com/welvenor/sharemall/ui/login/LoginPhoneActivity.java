/*
 * Logs in with a phone number and verification code. The phone field is prefilled from the cached
 * login info, and the login button's state is tracked over the phone and code fields plus the
 * agreement checkbox. Confirm sends the phone and code to loginWithWechat with the "login_code"
 * type. The WeChat entry and agreement 1 are also reachable from here.
 */
package com.welvenor.sharemall.ui.login;

import android.view.View;
import android.widget.CompoundButton;

import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.widget.LoginButtonWatcher;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityLoginPhoneBinding2;

public class LoginPhoneActivity extends BaseLoginActivity<ActivityLoginPhoneBinding2> {

    private LoginButtonWatcher checkWatcher;

    @Override
    protected String getPhone() {
        return binding.etPhone.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_login_phone;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_login_wechat) {
            loginWechat();
        } else if (view.getId() == R.id.tv_agreement) {
            showAgreement(1);
        } else if (view.getId() == R.id.tv_confirm) {
            loginWithWechat(binding.etPhone.getText().toString(), binding.etCode.getText().toString(), null, null, "login_code");
        }
    }


    @Override
    protected void initView() {
        // canEnable makes the agreement checkbox a further condition alongside the watcher's
        // checks on the phone and code fields.
        checkWatcher = new LoginButtonWatcher(binding.btnLogin, binding.etPhone, binding.etCode) {
            @Override
            public boolean canEnable() {
                return binding.cbAgreement.isChecked();
            }
        };
        binding.cbAgreement.setOnCheckedChangeListener((bindView, isChecked) ->
                onAgreementChecked(bindView, isChecked));
        binding.etPhone.setText(LoginCache.getLoginInfo().getLogin());
    }

    private void onAgreementChecked(CompoundButton bindView, boolean isChecked) {
        // Both arguments are ignored. A checkbox change alters no watched text, so the watcher's
        // callback is invoked directly to make it check again with canEnable.
        checkWatcher.onTextChanged(null, 0, 0, 0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected String getCodeType() {
        return "login";
    }

}
