/*
 * Drives the account flow shared by the login screens: WeChat authorization through ShareSDK,
 * server login, registration of unmatched WeChat users, phone binding and the final jump to
 * MainActivity. loginWechat starts authorization. The ShareSDK callbacks move to the UI thread,
 * and when a user id arrives they call loginWithWechat. On errcode 50001 that call registers the
 * user; on 0 it caches the returned user and calls navigateAfterLogin. navigateAfterLogin
 * redirects to BindPhoneActivity or FillInvitationCodeActivity until both flags are 1; then
 * finishLogin saves the token and navigateToMain closes the login screens. wechatHeadUrl and
 * wechatNickname carry the WeChat profile from onComplete to registerWechat.
 */
package com.welvenor.sharemall.ui.login;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.AppStateUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.StatusBarUtils;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.LoginCache;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.LoginInfo;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.AccountApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.WXUserEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.util.LoginUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 微信登录基类
 */
public abstract class BaseLoginActivity<T extends ViewDataBinding> extends BaseImageCodeActivity<T>
        implements PlatformActionListener {

    /**
     * Set in onComplete from the WeChat profile. registerWechat uploads them through
     * updateHeadAndNickname when at least one is non-empty.
     */
    protected String wechatHeadUrl;
    protected String wechatNickname;

    /**
     * Stops with a toast when the WeChat client is not valid. Otherwise it shows progress, and
     * onComplete, onCancel or onError of this listener is expected to hide it.
     */
    protected void loginWechat() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        if (!platform.isClientValid()) {
            showToast(getString(R.string.sharemall_login_no_wechat_client));
            return;
        }
        showProgress("");
        platform.setPlatformActionListener(this);
        // The stored account is removed first so that authorize starts from a fresh state.
        platform.removeAccount(false);
        platform.authorize();
    }

    /**
     * Both getCodeType and getPhone return null here. Subclasses that send captcha or SMS requests
     * override them.
     */
    @Override
    protected String getCodeType() {
        return null;
    }

    @Override
    protected String getPhone() {
        return null;
    }

    /**
     * type selects which agreement the server returns. The progress dialog is hidden in onFail or
     * onComplete.
     */
    protected void showAgreement(int type) {
        showProgress("");
        ApiClient.create(ApiService.class).getAgreement(type)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<AgreementEntity> response) {
                        if (response.getErrcode() == 0) {
                            if (response.getData() != null) {
                                Intent intent = new Intent(getContext(), BaseWebviewActivity.class);
                                intent.putExtra("webview_title", response.getData().getTitle());
                                // A link_type of "2" opens the web view as type 2. Any other
                                // value, including null, gives type 3; for example "1" becomes 3.
                                intent.putExtra("webview_type", TextUtils.equals(response.getData().getLink_type(), "2") ? 2 : 3);
                                intent.putExtra("webview_content", response.getData().getContent());
                                startActivity(intent);
                            }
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

    public void setHtmlText(TextView textView, @StringRes int textId, String linkText) {
        // textId must be a format string taking one argument. linkText fills that argument, and
        // the result is parsed as HTML, so tags from the resource or from linkText render as
        // styled text.
        String html = getString(textId, linkText);
        textView.setText(Html.fromHtml(html));
    }

    protected void bindPhone(String phone) {
        showProgress("");
        // Needs a cached logged-in user, since the token comes from CacheManager.get(ShareMallUserInfoEntity.class).
        ApiClient.create(AccountApi.class).createFans(phone, CacheManager.get(ShareMallUserInfoEntity.class).getToken().getToken())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());

                    }

                    @Override
                    public void onSuccess(BaseData responeData) {
                        if (responeData.getErrcode() == 0) {
                            // On success the user already held by CacheManager is passed on, not
                            // the response body, so the cached token and flags are the ones saved.
                            finishLogin(CacheManager.get(ShareMallUserInfoEntity.class));
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * 第三方注册
     */
    protected void registerWechat(final String openId, final String unionId) {
        // Called from loginWithWechat on errcode 50001. Only openId, unionId and the
        // "register_wechat" type are sent.
        ApiClient.create(AccountApi.class).register(
                null, null,
                null,
                null, null,
                openId, unionId, "register_wechat")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<ShareMallUserInfoEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallUserInfoEntity> responeData) {
                        if (responeData.getErrcode() == 0) {
                            LoginInfo loginInfo = new LoginInfo(openId);
                            loginInfo.setUnionId(unionId);
                            // The WeChat ids go to LoginCache and the returned user to
                            // CacheManager before anything else, because updateHeadAndNickname
                            // reads the token from CacheManager.
                            LoginCache.save(loginInfo);
                            CacheManager.save(responeData.getData());
                            // With neither a WeChat avatar nor a nickname, the profile update is
                            // skipped. If either is present, for example a nickname with an empty
                            // avatar URL, updateHeadAndNickname runs first and navigates on its
                            // own success.
                            if (TextUtils.isEmpty(wechatHeadUrl) && TextUtils.isEmpty(wechatNickname)) {
                                navigateAfterLogin(responeData.getData());
                            } else {
                                updateHeadAndNickname(wechatHeadUrl, wechatNickname, null, null);
                            }
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    protected void loginByPhone(String phone, String inviteCode, String code) {
        showProgress("");
        // Sends AccountApi.bindPhone with the phone, invite code and SMS code. A successful
        // response replaces the cached user before the next screen is chosen.
        ApiClient.create(AccountApi.class).bindPhone(phone, inviteCode, code).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<ShareMallUserInfoEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallUserInfoEntity> responeData) {
                        if (responeData.getErrcode() == 0) {
                            CacheManager.save(responeData.getData());
                            navigateAfterLogin(responeData.getData());
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    protected void updateHeadAndNickname(String headUrl, String nickname, String userName, String birthday) {
        showProgress("");
        // The token comes from the cached user, so a user must already be saved, as registerWechat
        // does. headUrl and nickname are each passed twice; userName and birthday are not sent.
        ApiClient.create(MallApi.class).updateTokenUserInfo(CacheManager.get(ShareMallUserInfoEntity.class).getToken().getToken(),
                headUrl, nickname, headUrl, nickname)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());

                    }

                    @Override
                    public void onSuccess(BaseData responeData) {
                        if (responeData.getErrcode() == 0) {
                            // The new avatar and nickname are set on the entity from CacheManager
                            // before it decides the next screen.
                            ShareMallUserInfoEntity shareMallUserInfoEntity = CacheManager.get(ShareMallUserInfoEntity.class);
                            shareMallUserInfoEntity.setHead_url(headUrl);
                            shareMallUserInfoEntity.setNickname(nickname);
                            navigateAfterLogin(shareMallUserInfoEntity);
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Order matters: the token and user are saved before navigateToMain closes the login screens.
     */
    private void finishLogin(ShareMallUserInfoEntity userBean) {
        //保存token
        saveLoginInfo(userBean);
        //进入首页
        navigateToMain();
    }


    private void saveLoginInfo(ShareMallUserInfoEntity userBean) {
        // The token is saved on its own in TokenCache as well as inside the user saved to
        // CacheManager.
        TokenCache.save(userBean.getToken());
        CacheManager.save(userBean);
    }

    /**
     * 微信登录
     */
    protected void loginWithWechat(String phone, String verifyCode, String openId, String unionId, String inviteCode) {
        showProgress("");
        // The first two arguments are always null. For WeChat login, phone and verifyCode are
        // null; the platform user id arrives as openId.
        ApiClient.create(AccountApi.class).login(null,null,phone,verifyCode, openId, unionId,inviteCode)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<ShareMallUserInfoEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallUserInfoEntity> responeData) {
                        // Errcode 50001 is not shown as an error. Instead the flow switches to
                        // registerWechat with the same openId and unionId.
                        if (responeData.getErrcode() == 50001) {
                            registerWechat(openId, unionId);
                            return;
                        } else if (responeData.getErrcode() == 0) {
                            ShareMallUserInfoEntity shareMallUserInfoEntity = responeData.getData();
                            // Each non-empty identifier is saved to LoginCache. When both openId
                            // and phone are present, both saves run, the phone one last.
                            if (!TextUtils.isEmpty(openId)) {
                                LoginInfo info = new LoginInfo(openId);
                                info.setUnionId(unionId);
                                LoginCache.save(info);
                            }
                            if (!TextUtils.isEmpty(phone)) {
                                LoginCache.save(new LoginInfo(phone, null));
                            }
                            CacheManager.save(shareMallUserInfoEntity);
                            navigateAfterLogin(shareMallUserInfoEntity);
                        } else {
                            showToast(responeData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                });
    }

    private void navigateAfterLogin(ShareMallUserInfoEntity result) {
        // Checks run in order: phone binding first, then invitation. For example, is_bind_phone 1
        // with is_invited 0 opens FillInvitationCodeActivity; only both flags at 1 finish the
        // login. This activity stays open in the two redirect cases.
        if (result.getIs_bind_phone() != 1) {
            IntentUtils.start(getContext(), BindPhoneActivity.class);
        } else if (result.getIs_invited() == 1) {
            finishLogin(result);
        } else {
            IntentUtils.start(getContext(), FillInvitationCodeActivity.class);
        }
    }

    @Override
    public void initImmersionBar() {
        // The status bar uses light mode on the login screens.
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // ShareSDK callbacks are moved to the UI thread before they touch the progress dialog or
        // toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                showToast(getString(R.string.sharemall_login_cancel_wechat_auth));
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty user id from the platform database is treated as a failed
                // authorization.
                if (!TextUtils.isEmpty(platform.getDb().getUserId())) {
                    String unionId = null;
                    String userDataStr = platform.getDb().exportData();
                    // The exported platform data is parsed as JSON into WXUserEntity only to read
                    // unionid. When the data is empty or has no unionid, unionId stays null.
                    if (!ListUtils.isEmptyText(userDataStr)) {
                        WXUserEntity wxUserEntity = new Gson().fromJson(userDataStr, WXUserEntity.class);
                        if (wxUserEntity != null && !ListUtils.isEmptyText(wxUserEntity.getUnionid())) {
                            unionId = wxUserEntity.getUnionid();
                        }
                    }
                    wechatHeadUrl = platform.getDb().getUserIcon();
                    wechatNickname = platform.getDb().getUserName();
                    LogUtils.log("微信返回的用户信息：" + wechatNickname + "," + wechatHeadUrl);
                    // The platform user id is sent as openId, with no phone and no verify code.
                    loginWithWechat(null,null,platform.getDb().getUserId(), unionId, "login_wechat");
                } else {
                    hideProgress();
                    showToast(getString(R.string.sharemall_login_get_wechat_auth_error));
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                // The throwable message is appended directly to the error text.
                showToast(getString(R.string.sharemall_login_get_wechat_auth_error) + throwable.getMessage());
            }
        });
    }

    protected void navigateToMain() {
        // The home tab is selected through EventBus before MainActivity starts.
        EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
        if (AppStateUtils.isEnabled()) {
            LoginUtils.onLoginSuccess();
        }
        // Every screen of the login flow is closed through ActivityStack, whichever one this is.
        // Then MainActivity starts and this activity finishes itself.
        ActivityStack.getInstance().finishActivity(LoginHomeActivity.class);
        ActivityStack.getInstance().finishActivity(FillInvitationCodeActivity.class);
        ActivityStack.getInstance().finishActivity(BindPhoneActivity.class);
        ActivityStack.getInstance().finishActivity(LoginPhoneActivity.class);
        IntentUtils.start(getContext(), MainActivity.class);
        finish();
    }
}
