/*
 * Shows a share poster fetched from the server and lets the user send it to the Wechat or
 * WechatMoments ShareSDK platforms, save it to the gallery, or copy an invite code. initData reads
 * the "shareType" extra and builds the ShareEntity with fixed title and content texts.
 * loadShareData then fills imgUrl, the entity's link and image URLs and, for type "1", inviteCode.
 * The share, save and copy actions in doClick read those fields, so they see empty or null values
 * until the poster request succeeds. The activity is its own PlatformActionListener, and its share
 * callbacks close the progress opened before sharing.
 */
package com.welvenor.sharemall.ui.vip;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.ShareEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;
import com.welvenor.sharemall.databinding.BaseInviteBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

import io.reactivex.functions.Consumer;

public class VIPShareActivity extends BaseSkinActivity<BaseInviteBinding> implements PlatformActionListener {

    /**
     * Poster URL from the last successful loadShareData; the save action in doClick refuses to run
     * while it is empty.
     */
    private String imgUrl;
    /**
     * Set only when shareType is "1"; otherwise it stays null and tv_copy passes null to
     * ClipboardUtils.
     */
    private String inviteCode;
    /**
     * Created in initData before the poster request starts, so the null branch of shareToPlatform
     * is reached only if a share is attempted before initData.
     */
    private ShareEntity shareEntity;
    /**
     * Value of the "shareType" intent extra. "1" selects the inviting poster and any other value
     * the VIP share poster; initData switches on it, and a switch on a null String throws
     * NullPointerException.
     */
    private String shareType;

    /**
     * Chooses the endpoint from shareType and passes "2" to either one. The result arrives on the
     * schedulers set by RxSchedulers, and bindUntilEvent drops it once the activity is destroyed.
     */
    private void loadShareData() {

        showProgress("");
        ("1".equals(shareType)
                ? ApiClient.create(VipMemberApi.class).getInvitingPosters("2")
                : ApiClient.create(VipMemberApi.class).getVipSharePoster("2"))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    // Not an override: onNext casts the raw result and forwards it here. An
                    // errcode judge of 0 means the poster data can be read.
                    public void onSuccess(BaseData<VIPShareImgEntity> bankPoster) {
                        if (bankPoster.getErrcodeJugde() == 0) {
                            if ("1".equals(shareType)) {
                                binding.inviteCodeLayout.setVisibility(View.VISIBLE);
                                inviteCode = bankPoster.getData().getInvite_code();
                                binding.inviteCodeText.setText(inviteCode);
                            }
                            // The poster URL is stored as both link and image URL, so a later
                            // share sends the poster itself rather than the app logo.
                            imgUrl = bankPoster.getData().getImg_url();
                            shareEntity.setLinkUrl(imgUrl);
                            shareEntity.setImgUrl(imgUrl);
                            ImageLoader.displayImage(getContext(),
                                    imgUrl,
                                    binding.shareImage, R.drawable.baselib_bg_null);
                        } else {
                            showError(bankPoster.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        // ApiObserver is used raw, so this unchecked cast routes each emitted item
                        // into the typed onSuccess above.
                        onSuccess((BaseData) result);
                    }
                });
    }

    /**
     * Posts the toast through runOnUiThread so it can be called from the ShareSDK onError
     * callback. Only message is shown.
     */
    private void showToast(final int messageRes, final String message) {

        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * plafrom is a ShareSDK platform name. The share is always sent as an image, falling back to
     * the decoded app logo while no image URL is known. The share callbacks hide the progress
     * shown here, as onStop does when the user leaves for the share target app.
     */
    private void shareToPlatform(String plafrom) {
        if (shareEntity != null) {
            // Hidden again by onComplete, onError or onCancel, or by onStop when the target app
            // comes to the front.
            showProgress("");
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // SHARE_IMAGE makes the image the shared content; title, URL and text are still filled
            // from the entity.
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setTitle(shareEntity.getTitle());
            shareParams.setUrl(shareEntity.getLinkUrl());
            shareParams.setText(shareEntity.getContent());
            if (ListUtils.isEmpty(shareEntity.getImgUrl())) {
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
            } else {
                shareParams.setImageUrl(shareEntity.getImgUrl());
            }
            Platform platform = ShareSDK.getPlatform(plafrom);
            // The listener must be set before share() so completion, error and cancel reach this
            // activity's callbacks.
            platform.setPlatformActionListener(this);
            platform.share(shareParams);

        } else {
            Toast.makeText(getContext(), getString(R.string.sharemall_initialize_data_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from the Glide target once the download is done, so the first step closes the download
     * progress. insertImage titles the image with the current time in milliseconds and returns its
     * content URI as a String, or null or empty when nothing was stored.
     */
    public void savePicture(Bitmap bm) {
        hideProgress();
        try {
            String url = MediaStore.Images.Media.insertImage(
                    getBaseContext().getContentResolver(),
                    bm,
                    String.valueOf(new Date().getTime()), "");
            if (ListUtils.isEmpty(url)) {
                ToastUtils.show(getString(R.string.sharemall_save_failure));
                return;
            }
            ToastUtils.show(getString(R.string.sharemall_saved_path, url.substring(0, url.lastIndexOf(File.separator))));
            // Asks the media scanner to index the new entry so gallery apps list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            getBaseContext().sendBroadcast(intent);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.sharemall_save_failure));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipshare;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.tv_share_wechat) {
            com.welvenor.baselibrary.utils.ShareUtils.setWechatShare(false);
            shareToPlatform(Wechat.NAME);
        } else if (id == R.id.tv_share_moment) {
            com.welvenor.baselibrary.utils.ShareUtils.setMomentsShare(false);
            shareToPlatform(WechatMoments.NAME);
        } else if (id == R.id.tv_save_pic) {
            if (!TextUtils.isEmpty(imgUrl)) {
                // requestEach emits one Permission per requested permission, here a single one for
                // WRITE_EXTERNAL_STORAGE.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    //下载图片
                                    showProgress(getString(R.string.sharemall_downloading));
                                    // Loads imgUrl as a Bitmap; on success savePicture both hides
                                    // the progress and stores the image, and on failure the
                                    // progress is hidden here.
                                    Glide.with(getActivity())
                                            .asBitmap()
                                            .load(imgUrl)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource,
                                                                            Transition<? super Bitmap> transition) {
                                                    savePicture(resource);
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    hideProgress();
                                                    ToastUtils.show(getString(R.string.sharemall_save_failure));
                                                }
                                            });
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 权限被拒绝时不做处理
                                }
                            }
                        });
            } else {
                ToastUtils.show(getString(R.string.sharemall_lack_save_pic));
            }
        } else if (id == R.id.tv_copy) {
            ClipboardUtils.copy(getContext(), inviteCode);
        }
    }

    @Override
    protected void initView() {
        // The screen title comes from the "title" intent extra.
        getTitleView().setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {

        shareType = getIntent().getStringExtra("shareType");
        // Both branches create a fresh ShareEntity; only the fixed title and content texts differ
        // between the invite type "1" and the default.
        switch (shareType) {
            case "1": //邀请好友
                shareEntity = new ShareEntity();
                shareEntity.setTitle("分享成功即可获得100元现金奖励！获得悦享汇会员资格，自购省钱，分享赚钱，全球直购，甄选优品，赶紧加入吧！");
                shareEntity.setContent("悦享汇永久会员，边分享边赚钱，超值礼包会员价，精选优品，全网最低价！");
                break;
            default:
                shareEntity = new ShareEntity();
                shareEntity.setTitle("我发现了一个既可省钱还能赚钱的店，只告诉你哟！快进来瞧瞧！");
                shareEntity.setContent("悦享汇拥有强大的供应链，以消费者为核心的品牌理念");
                break;
        }
        // Starts after shareEntity exists, because the poster callback writes the link and image
        // URLs into it.
        loadShareData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideProgress();
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        // The platform callbacks may arrive off the main thread, so hiding the progress is posted
        // to it.
        runOnUiThread(this::hideProgress);
    }

    @Override
    public void onError(Platform arg0, int arg1, final Throwable arg2) {
        runOnUiThread(this::hideProgress);
        // showToast posts itself to the UI thread as well.
        showToast(-1, "分享失败了T.T");
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        runOnUiThread(this::hideProgress);
    }
}
