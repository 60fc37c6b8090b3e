/*
 * Prompts the user to bind a mobile number. A toast asks for the number on start, and confirm
 * sends the typed phone, the name field and the cached user's token to loginByPhone. The agreement
 * link opens agreement 1, and a LoginButtonWatcher tracks the fields, with canEnable also
 * requiring the default checkbox.
 */
package com.welvenor.sharemall.ui.login;

import android.view.View;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.widget.LoginButtonWatcher;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.AddressEditBinding2;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;

public class BindPhoneActivity extends BaseLoginActivity<AddressEditBinding2> {

    private LoginButtonWatcher checkWatcher;

    @Override
    protected String getPhone() {
        return binding.etPhone.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_bind_phone;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_agreement) {
            showAgreement(1);
        } else if (view.getId() == R.id.tv_confirm) {
            // The token is read from the cached user entity at click time, so a user entity must
            // already be cached when confirm is pressed.
            loginByPhone(binding.etPhone.getText().toString(), binding.etName.getText().toString(), CacheManager.get(ShareMallUserInfoEntity.class).getToken().getToken());
        }
    }

    @Override
    protected void initView() {
        // canEnable adds the checkbox state to the watcher's own checks over the region, phone and
        // name views.
        checkWatcher = new LoginButtonWatcher(binding.tvRegion, binding.etPhone, binding.etName) {
            @Override
            public boolean canEnable() {
                return binding.cbDefault.isChecked();
            }

        };
        // Ticking the box changes no watched text, so the watcher's text-change callback is called
        // by hand with empty arguments to make it check again.
        binding.cbDefault.setOnCheckedChangeListener((buttonView, isChecked) ->
                checkWatcher.onTextChanged(null, 0, 0, 0));
    }

    @Override
    protected void initData() {
        super.initData();
        ToastUtils.showRes(R.string.sharemall_please_bind_your_mobile_number_first);
    }

    @Override
    protected String getCodeType() {
        return "bindPhone";
    }
}
