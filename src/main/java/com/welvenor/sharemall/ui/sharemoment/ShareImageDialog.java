/*
 * Shows a bottom-anchored dialog that shares one image URL to WeChat friends or WeChat Moments
 * through ShareSDK, or downloads the image with Glide and inserts it into the device's media
 * store. Clicks arrive at onClick, which first forwards them to an optional outside listener and
 * then branches on the view id. Share results come back through the PlatformActionListener
 * callbacks, and saving goes from the Glide target into saveBitmap. Each finishing path hides the
 * loading indicator that was shown before the work started, and every share result and a
 * successful save also close the dialog.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvenor.baselibrary.utils.ScreenUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.DialogShareImageBinding;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * 描述：分享图片的底部对话框
 */
public class ShareImageDialog extends LoadingDialog implements View.OnClickListener, PlatformActionListener {

    /**
     * Image to share or save; when it is null or empty, the share and save buttons only show a
     * toast and nothing is loaded or sent.
     */
    private String imageUrl;
    /**
     * Optional outside listener; onClick calls it for every click before the dialog's own
     * handling, including clicks that then dismiss the dialog.
     */
    private View.OnClickListener clickListener;

    public ShareImageDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.sharemall_my_dialog_style);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogShareImageBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_dialog_share_image, null, false);
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width and full height anchored to the bottom, so the layout covers the
            // whole screen; a click on view_bg is handled the same as cancel.
            params.width = ScreenUtils.getScreenWidth();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // 进场和出场动画
            window.setWindowAnimations(com.welvenor.baselibrary.R.style.dialog_bottom_anim_style);
        }
        // Dismissing by any route (cancel, share result, successful save) also hides the loading
        // indicator, and saveBitmap's success path relies on this instead of calling
        // dismissLoading itself.
        setOnDismissListener(dialog -> onDismiss(dialog));
        binding.setClickListener(this);
        if (!TextUtils.isEmpty(imageUrl))
            binding.setImageUrl(imageUrl);
    }

    private void onDismiss(DialogInterface dialog){
        dismissLoading();
    }

    /**
     * Returns this so the call can be chained after the constructor; it must be set before the
     * user clicks, or the click is not forwarded.
     */
    public ShareImageDialog setClickListener(View.OnClickListener listener){
        this.clickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (null != clickListener)clickListener.onClick(v);
        if (i == R.id.iv_share_cancel || i == R.id.view_bg) {
            dismiss();
        } else if (i == R.id.tv_share_friend) { // 好友
            if (!TextUtils.isEmpty(imageUrl)) {
                // The friends and Moments branches differ only in the platform name. isClientValid
                // is checked before showLoading, so a missing WeChat client gives a toast without
                // leaving a loading indicator up.
                Platform cn = ShareSDK.getPlatform(Wechat.NAME);
                if (!cn.isClientValid()){
                    ToastUtils.showToastRes(R.string.sharemall_login_no_wechat_client);
                    return;
                }
                showLoading("");
                // Registering this dialog sends the platform's result to onComplete, onError or
                // onCancel below, which end the loading started above.
                cn.setPlatformActionListener(this);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(imageUrl);
                cn.share(sp);
            } else {
                ToastUtils.showToastRes(R.string.sharemall_share_image_not_tips);
            }
        } else if (i == R.id.tv_share_wechat_moment) { // 朋友圈
            if (!TextUtils.isEmpty(imageUrl)) {
                Platform cn = ShareSDK.getPlatform(WechatMoments.NAME);
                if (!cn.isClientValid()){
                    ToastUtils.showToastRes(R.string.sharemall_login_no_wechat_client);
                    return;
                }
                showLoading("");
                cn.setPlatformActionListener(this);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(imageUrl);
                cn.share(sp);
            } else {
                ToastUtils.showToastRes(R.string.sharemall_share_image_not_tips);
            }

        } else if (i == R.id.tv_share_save_local) {
            saveImage(false);
        }
    }

    /**
     * A finished share hides the loading, thanks the user and closes; onError does the same with
     * an error toast, and onCancel closes without a toast.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        dismissLoading();
        ToastUtils.showToastRes(R.string.sharemall_thank_support);
        dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToastRes(R.string.sharemall_share_error_tips);
        dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        dismissLoading();
        dismiss();
    }

    /**
     * goIntent is passed through to saveBitmap, and the only caller here passes false, so no
     * SaveSuccessDialog follows. Loading is shown first, so every exit must hide it: an empty URL
     * and a failed load call dismissLoading directly, and success ends in saveBitmap.
     */
    private void saveImage(boolean goIntent){
        showLoading("");
        if (!TextUtils.isEmpty(imageUrl)){
            Glide.with(getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveBitmap(resource, goIntent);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            dismissLoading();
                        }
                    });
        }else{
            ToastUtils.showToast(getContext().getString(R.string.sharemall_choose_image_you_want_to_save_first));
            dismissLoading();
        }
    }

    public void saveBitmap(Bitmap bmp, boolean isJump) {
        // insertImage writes the bitmap to MediaStore, titled with the current epoch milliseconds,
        // and returns the new item's URI string, or null if the insert fails; on null only the
        // loading is hidden and the dialog stays open.
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bmp, String.valueOf(new Date().getTime()), "");
        if (path == null) {
            dismissLoading();
            return;
        }
        ToastUtils.showToast(getContext().getString(R.string.sharemall_saved_path, path.substring(0, path.lastIndexOf(File.separator))));
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.parse(path));
        getContext().sendBroadcast(intent);
        dismiss();
        if (isJump) {
            SaveSuccessDialog dialog = new SaveSuccessDialog(activity);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
