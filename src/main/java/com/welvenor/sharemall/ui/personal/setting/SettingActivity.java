/*
 * Settings screen that shows the cached user, the version with an upgrade dot, the theme and the
 * cache size, and handles taps for theme, privacy agreement, about, feedback, cache clearing,
 * upgrade check, logout and profile. initData closes the screen with a toast when no user is
 * cached; otherwise it binds the user and works out the cache size on an IO thread, then posts it
 * back on the main thread. The theme flag is stored through AppStateUtils under "skin" and read
 * both in initView and on each toggle, so the label and the applied skin agree.
 */
package com.welvenor.sharemall.ui.personal.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.util.Pair;
import android.view.View;

import com.welvenor.baselibrary.utils.AppStateUtils;
import com.welvenor.baselibrary.utils.CacheCleaner;
import com.welvenor.baselibrary.utils.CacheUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.AppUtils;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.SettingBindingBase;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.sharemall.ui.personal.userinfo.UserInfoActivity;
import com.tencent.bugly.beta.Beta;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import skin.support.SkinCompatManager;

public class SettingActivity extends BaseSkinActivity<SettingBindingBase> {
    /**
     * Created on the first logout tap and reused after that; null until then.
     */
    private LoadingDialog logoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_setting;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (R.id.tv_skin == v.getId()) {
            // The new state is the stored flag negated, with false as the default, so the first
            // tap on a fresh install picks the pink skin.
            boolean skin = !AppStateUtils.get(this, "skin", false);
            if (skin) {
                // Loads the skin named "pink", and toggling back calls restoreDefaultTheme
                // instead.
                SkinCompatManager.getInstance().loadSkin("pink", null, 1);
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme();
            }
            // The flag is saved after the skin change, so the next tap and the next initView both
            // read the new state.
            AppStateUtils.put(this, "skin", skin);
            mBinding.tvSkin.setText("主题：" + (skin ? "粉色" : "默认"));
        } else if (R.id.tv_private_agreement == v.getId()) {
            loadPrivateAgreement();
        } else if (R.id.tv_about_us == v.getId()) {
            IntentUtils.startActivity(this, AboutUsActivity.class);
        } else if (R.id.tv_suggestion_feedback == v.getId()) {
            IntentUtils.startActivity(this, SuggestionFeedbackActivity.class);
        } else if (R.id.ll_clear_cache == v.getId()) {
            // && short-circuits: if clearing the internal cache returns false, the external cache
            // is not touched and the failure toast is shown.
            if (CacheCleaner.clearInternalCache() && CacheCleaner.clearExternalCache()) {
                showToast(getString(R.string.sharemall_operation_success));
                // The size text is set straight to "0B" rather than measured again after clearing.
                mBinding.setCacheSize("0B");
            } else {
                showToast(getString(R.string.sharemall_cache_clear_fail));
            }
        } else if (R.id.ll_version == v.getId()) {
            Beta.checkUpgrade();
        } else if (R.id.tv_exit_login == v.getId()) {
            showLogoutDialog();
        } else if (R.id.tv_nickname == v.getId()) {
            // The avatar and nickname views are paired with transition names so the profile screen
            // can animate them as shared elements, and onBackPressed below returns through
            // finishAfterTransition.
            IntentUtils.startActivity(getActivity(), UserInfoActivity.class, null, new Pair<View, String>(mBinding.ivAvatar, getString(R.string.person_transition_avatar)),
                    new Pair<View, String>(mBinding.tvNickname, getString(R.string.person_transition_name)));
        }

    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_setting));
        mBinding.setVersionText("V" + AppUtils.getVersionName());
        // The red dot shows when Bugly already holds upgrade info, and this is checked only once,
        // when the view is set up.
        mBinding.ivRedDot.setVisibility(null != Beta.getUpgradeInfo() ? View.VISIBLE : View.GONE);
        mBinding.tvSkin.setText("主题：" + (AppStateUtils.get(this, "skin", false) ? "粉色" : "默认"));
    }

    @Override
    protected void initData() {
        // With no cached user info the screen has nothing to bind, so it shows a toast and closes
        // before it loads the cache size.
        if (null == CacheManager.getEntity(ShareMallUserInfoEntity.class)) {
            showToast(getString(R.string.sharemall_lack_info));
            finish();
            return;
        }
        mBinding.setUserInfo(CacheManager.getEntity(ShareMallUserInfoEntity.class));
        loadCacheSize();
    }

    private void loadCacheSize() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) {
                // If computing the size throws, the error is only logged and the emitter sends
                // nothing, not even onError, so the cache size text stays unchanged.
                try {
                    observableEmitter.onNext(CacheUtils.getInstance().getTotalCacheSize(getContext()));
                    observableEmitter.onComplete();
                } catch (Exception e) {
                    LogUtils.log("error:" + e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String s) {
                LogUtils.log("获取到缓存大小：" + s);
                // A null or empty size string is shown as "0B".
                if (!TextUtils.isEmpty(s)) {
                    mBinding.setCacheSize(s);
                } else {
                    mBinding.setCacheSize("0B");
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void showLogoutDialog() {
        // One dialog is kept for the activity, and on every call its texts and confirm listener
        // are set again right after it is shown.
        if (null == logoutDialog) {
            logoutDialog = new LoadingDialog(this);
        }
        if (!logoutDialog.isShowing()) {
            logoutDialog.show();
        }
        logoutDialog.setTitleText(getString(R.string.sharemall_hint2));
        logoutDialog.setMessageText(getString(R.string.sharemall_confirm_exit_account));
        logoutDialog.setConfirmText(getString(R.string.sharemall_confirm2));
        logoutDialog.setOnConfirmListener(new LoadingDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming logs out through the application object and then closes this screen.
                MApplication.getInstance().logout();
                finish();
            }
        });
    }

    private void loadPrivateAgreement() {
        showWarning("");
        // Requests agreement type 33 and opens the result in BaseWebviewActivity with the private
        // agreement title.
        ApiClient.getService(ApiService.class)
                .getAgreement(33)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {
                    @Override
                    public void onNext(BaseData<AgreementEntity> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseData<AgreementEntity> data) {
                        if (0 == data.getErrcode()) {
                            AgreementEntity data1 = data.getData();
                            // A success with no entity returns quietly and opens nothing.
                            if (null == data1) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("webview_title", getString(R.string.sharemall_private_agreement));
                            // link_type is converted with ListUtils.toInt: 2 passes the remark as
                            // content, 3 passes the content field, and any other value opens the
                            // web screen with only the title and no type or content.
                            if (ListUtils.toInt((Object) data1.getLink_type()) == 2) {
                                bundle.putInt("webview_type", 2);
                                bundle.putString("webview_content", data1.getRemark());
                            } else if (ListUtils.toInt((Object) data1.getLink_type()) == 3) {
                                bundle.putInt("webview_type", 3);
                                bundle.putString("webview_content", data1.getContent());
                            }
                            IntentUtils.startActivity(getContext(), BaseWebviewActivity.class, bundle);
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
                        updateNoMore();
                        showToast(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition exists from Lollipop and plays the shared-element transitions in
        // reverse on exit, while older devices use the default back behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }
}
