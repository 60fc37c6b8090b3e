/*
 * Entry login screen that offers WeChat login, a switch to LoginPhoneActivity for phone login, and
 * agreement 1 behind the agreement text. On view setup it starts a Bugly upgrade check and renders
 * the agreement tip as HTML.
 */
package com.welvenor.sharemall.ui.login;

import android.view.View;

import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityLoginHomeBinding2;
import com.tencent.bugly.beta.Beta;

public class LoginHomeActivity extends BaseLoginActivity<ActivityLoginHomeBinding2> {


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_login_home;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_login_wechat) {
            loginWechat();
        } else if (view.getId() == R.id.tv_login_phone) {
            IntentUtils.startActivity(getActivity(), LoginPhoneActivity.class);
        } else if (view.getId() == R.id.tv_agreement) {
            showAgreement(1);
        }
    }

    @Override
    protected void initView() {
        // 获取新更新
        Beta.checkUpgrade(false, true);
        // The agreement title string is passed with the tip resource so that setHtmlText can work
        // it into the displayed agreement text.
        setHtmlText(binding.tvAgreement, R.string.login_agreement_tip, "《用户协议》");
    }

    @Override
    protected void initData() {
        // Does not call super.initData(); it only logs the configured base URL.
        LogUtils.log("initData", UrlConfig.BASE_URL);
    }
}
