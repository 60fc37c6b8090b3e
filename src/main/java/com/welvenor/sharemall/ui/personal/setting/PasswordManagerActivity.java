/*
 * Sends taps on four password rows to the change or reset screens with a "changePasswordType"
 * extra: 1 for the login password and 2 for the trade password. The two trade password rows first
 * read the cached user info. If none is cached the app logs out; if the pay password flag is not
 * 1, the user gets a toast and is sent to SetPayPasswordActivity instead. The two login password
 * rows skip these checks and open their screens directly.
 */
package com.welvenor.sharemall.ui.personal.setting;

import android.os.Bundle;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.DetailTextBindingBase;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.login.ForgetPassActivity;
import com.welvenor.sharemall.ui.login.SetPayPasswordActivity;

public class PasswordManagerActivity extends BaseSkinActivity<DetailTextBindingBase> {


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_password_manager;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (R.id.tv_change_trade_password == v.getId()) {
            // The cached entity is read again on the next check instead of being kept in a
            // variable; when it is missing the session ends through logout and no screen is
            // opened.
            if (null == CacheManager.getEntity(ShareMallUserInfoEntity.class)) {
                MApplication.getInstance().logout();
                return;
            }
            // Any value other than 1, 0 included, is treated as no pay password set, so the user
            // is sent to set one before changing it.
            if (CacheManager.getEntity(ShareMallUserInfoEntity.class).getIs_set_paypassword() != 1) {
                showToast(getString(R.string.sharemall_set_pay_password_first));
                IntentUtils.startActivity(this, SetPayPasswordActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // Type 2 marks the trade password for the next screen, and the same key with 1 is used
            // for the login password further down.
            bundle.putInt("changePasswordType", 2);
            IntentUtils.startActivity(this, ChangePasswordActivity.class, bundle);
        } else if (R.id.tv_forget_trade_password == v.getId()) {
            // The same two guards as the change branch, but this branch ends in ForgetPassActivity
            // with type 2.
            if (null == CacheManager.getEntity(ShareMallUserInfoEntity.class)) {
                MApplication.getInstance().logout();
                return;
            }
            if (CacheManager.getEntity(ShareMallUserInfoEntity.class).getIs_set_paypassword() != 1) {
                showToast(getString(R.string.sharemall_set_pay_password_first));
                IntentUtils.startActivity(this, SetPayPasswordActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("changePasswordType", 2);
            IntentUtils.startActivity(this, ForgetPassActivity.class, bundle);
        } else if (R.id.tv_change_login_password == v.getId()) {
            // Login password rows need no cached user, so they open at once with type 1.
            Bundle bundle = new Bundle();
            bundle.putInt("changePasswordType", 1);
            IntentUtils.startActivity(this, ChangePasswordActivity.class, bundle);
        } else if (R.id.tv_forget_login_password == v.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("changePasswordType", 1);
            IntentUtils.startActivity(this, ForgetPassActivity.class, bundle);
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_pwd_manager));
    }

    @Override
    protected void initData() {

    }
}
