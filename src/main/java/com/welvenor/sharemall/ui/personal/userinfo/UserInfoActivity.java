/*
 * Shows and edits the signed-in user's profile, starting from the cached user entity and rebinding
 * it after every change. Taps open an avatar picker, a nickname editor, a sex chooser, and pages
 * for phone, WeChat card and pay password. The avatar flow runs: picker result (1001 or 1002),
 * presenter upload, showList with the uploaded URLs, then updateUserProfile with the first URL.
 * Sex choices go straight to updateUserProfile. Screens opened with request 1003 trigger a server
 * reload when they report success. The userInfo field is shared by all of these paths; while it is
 * null, actions that need it show a missing-info toast instead.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItemHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.user.UpWechatEntity;
import com.welvenor.sharemall.databinding.FragmentUserCenterBinding;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.login.ForgetPassActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseSkinActivity<FragmentUserCenterBinding> implements ShareContract.ShareView {

    /**
     * Also installed as basePresenter in initData, so the base activity can manage it.
     */
    private ImageUploadPresenter presenter;
    /**
     * Current profile. It is replaced only through updateUserInfo and otherwise edited in place by
     * the submit handlers, and it stays null when the cache holds no user.
     */
    private ShareMallUserInfoEntity userInfo;

    /**
     * Created on first use and reused, so the item texts are set only once, before the first show.
     */
    private ChangeHeadSexDialog sexDialog;

    /**
     * Both listeners are set again on every open, which works because the dialog reads them only
     * when an item is tapped. The first item maps to sex "1" and the second to "2". A request is
     * sent only when the choice differs from the current value. Example: the user's sex is 1 and
     * they pick the first item, so no request is made and the dialog just closes. The text
     * argument is ignored.
     */
    private void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new ChangeHeadSexDialog(this);
            sexDialog.setItemTexts(getString(R.string.sharemall_sex_man), getString(R.string.sharemall_sex_women));
        }
        if (!sexDialog.isShowing()) {
            sexDialog.showAtBottom();
        }
        sexDialog.setFirstItemListener(new ChangeHeadSexDialog.FirstItemListener() {
            @Override
            public void onItemClick(String china) {
                if (userInfo == null) {
                    showToast(getString(R.string.sharemall_lack_info));
                    return;
                }
                if (userInfo.getSex() != 1) {
                    submitUserInfo(null, null, "1", null);
                }
                sexDialog.dismiss();
            }
        });
        sexDialog.setSecondItemListener(new ChangeHeadSexDialog.SecondItemListener() {
            @Override
            public void onItemClick(String china) {
                if (userInfo == null) {
                    showToast(getString(R.string.sharemall_lack_info));
                    return;
                }
                if (userInfo.getSex() != 2) {
                    submitUserInfo(null, null, "2", null);
                }
                sexDialog.dismiss();
            }
        });
    }

    /**
     * Single point where a loaded profile becomes current: field, cache, then binding.
     * executePendingBindings applies it immediately instead of on the next frame.
     */
    private void updateUserInfo(ShareMallUserInfoEntity userInfo) {
        this.userInfo = userInfo;
        CacheManager.put(userInfo);
        mBinding.setUserInfo(userInfo);
        mBinding.executePendingBindings();
    }

    /**
     * Callers pass exactly one non-null field, and the success handler picks its branch from
     * whichever one is non-empty. The progress shown here is hidden on error or on completion.
     */
    private void submitUserInfo(final String head_url, final String nickname,
                                final String sex, final String job) {
        showProgress("");
        ApiClient.create(MallApi.class).updateUserProfile(head_url, nickname, sex, job
                , null, null, null)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new ApiObserver() {

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getErrorMessage());
                    }

                    public void handleResult(BaseData entity) {
                        if (entity.getErrcode() == 0) {
                            showToast(getString(R.string.sharemall_operation_success));
                            // The nickname and head_url branches return before the rebind below,
                            // and only the head_url branch writes the cache. For the avatar,
                            // showList already updated the field and the binding before the
                            // request was sent.
                            if (!TextUtils.isEmpty(nickname)) {
                                userInfo.setNickname(nickname);
                                return;
                            } else if (!TextUtils.isEmpty(head_url)) {
                                userInfo.setHead_url(head_url);
                                CacheManager.put(userInfo);
                                return;
                            } else if (!TextUtils.isEmpty(sex)) {
                                // Example: sex "2" gives setSex(2) and the women label. Any value
                                // other than "1" or "2" gets the unknown label.
                                userInfo.setSex(ListUtils.toInt(sex));
                                if (sex.equals("1")) {
                                    userInfo.setSexFormat(getString(R.string.sharemall_sex_man));
                                } else if (sex.equals("2")) {
                                    userInfo.setSexFormat(getString(R.string.sharemall_sex_women));
                                } else {
                                    userInfo.setSexFormat(getString(R.string.sharemall_sex_unknow));
                                }
                            }
                            // Reached only for the sex branch or when every field is empty. The
                            // profile is cached and rebound here.
                            CacheManager.put(userInfo);
                            mBinding.setUserInfo(userInfo);
                        } else {
                            showToast(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    /**
     * Reloads the profile from the server without a progress indicator. On success, updateUserInfo
     * replaces the field, cache and binding with the server's entity.
     */
    private void loadUserInfo() {
        ApiClient.create(MallApi.class)
                .getUserInfo(1)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new ApiObserver() {

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }

                    public void handleResult(BaseData<ShareMallUserInfoEntity> entity) {
                        if (entity.getErrcode() == 0) {
                            updateUserInfo(entity.getData());
                        } else {
                            showToast(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    /**
     * Asks the server for the upline's WeChat data. If both the WeChat id and the QR image are
     * empty, a toast is shown. Otherwise the whole entity is passed as the serializable
     * "wechatEntity" extra to MineInvitedShopActivity.
     */
    private void loadWechatCard() {
        showProgress("");
        ApiClient.create(MallApi.class)
                .getUpWechat(0)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getErrorMessage());
                    }

                    public void handleResult(BaseData<UpWechatEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (ListUtils.isEmpty(data.getData().getWechat()) && ListUtils.isEmpty(data.getData().getWechat_img())) {
                                showToast(getString(R.string.sharemall_no_wechat_card_configured));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("wechatEntity", data.getData());
                                IntentUtils.startActivity(getContext(), MineInvitedShopActivity.class, bundle);
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Presenter callback after upload; only the first URL is used. The avatar is bound before the
     * profile request is sent, so the screen shows the new image even if that request later fails.
     */
    @Override
    public void showList(List<String> list) {
        if (!ListUtils.isEmptyList(list)) {
            if (userInfo == null) {
                showToast(getString(R.string.sharemall_lack_info));
                return;
            }
            userInfo.setHead_url(list.get(0));
            mBinding.setUserInfo(userInfo);
            mBinding.executePendingBindings();
            submitUserInfo(list.get(0), null, null, null);
        } else {
            showMessage(getString(R.string.sharemall_upload_image_failed));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_user_info;
    }

    /**
     * Request code 1003 is shared by the nickname and WeChat card screens, and onActivityResult
     * handles both the same way. The pay-password check is outside the else-if chain, but since
     * view ids are distinct at most one branch fires per tap.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.ll_head_image) {
            // Single image, cropped to a circle, returned under request code 1001.
            ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            startActivityForResult(new Intent(this, ImageGridActivity.class), 1001);
        } else if (v.getId() == R.id.ll_nick_name) {
            Bundle bundle = new Bundle();
            if (userInfo != null) {
                // The current nickname is passed only when a profile is loaded; otherwise the
                // bundle is empty.
                bundle.putString("userNickName", userInfo.getNickname());
            }
            IntentUtils.startActivityForResult(this, ChangeNickNameActivity.class, 1003, bundle);
        } else if (v.getId() == R.id.ll_sex) {
            showSexDialog();
        } else if (v.getId() == R.id.ll_phone) {
            IntentUtils.startActivity(this, ChangePhoneAuthActivity.class);
        } else if (v.getId() == R.id.ll_wechat_card) {
            IntentUtils.startActivityForResult(this, WechatCardActivity.class, 1003, null);
        } else if (v.getId() == R.id.ll_mine_invite_shop) {
            loadWechatCard();
        }
        if (v.getId() == R.id.ll_pay_password) {
            IntentUtils.startActivity(this, ForgetPassActivity.class);
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_user_info));
    }

    @Override
    protected void initData() {
        updateUserInfo(CacheManager.get(ShareMallUserInfoEntity.class));
        presenter = new ImageUploadPresenter(this);
        basePresenter = presenter;
    }

    /**
     * resultCode is not checked. For 1001 and 1002, the picked images under "extra_result_items"
     * are converted and handed to the presenter for upload, which later calls showList. For 1003,
     * the profile is reloaded only when the returned intent carries isChangeSuccess=true. A null
     * intent, as on back navigation, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 || requestCode == 1002) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                if (images == null || images.size() <= 0) {
                    return;
                }
                LogUtils.debug("拍照或相册返回数据：" + images.size());
                presenter.submit(ImageItemHelper.convert(images), true);
            }
        } else if (requestCode == 1003) {
            if (data != null) {
                if (data.getBooleanExtra("isChangeSuccess", false)) {
                    loadUserInfo();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // On API 21 and later, finishAfterTransition lets any shared-element exit transition play
        // before the activity closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Re-reads the cache when returning from another screen, so the binding reflects whatever the
     * cache now holds.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        updateUserInfo(CacheManager.get(ShareMallUserInfoEntity.class));
    }
}
