/*
 * Full-screen dialog that lets the user pick product images from a three-column grid and then
 * share them to a WeChat friend, save them before a moments post, or just save them to the
 * gallery. selectedImages starts as a copy of every URL and is edited by the grid holders; all
 * three actions read it. Sharing to a friend goes through ShareSDK, whose callbacks close the
 * dialog. Saving loads each URL as a bitmap with Glide and inserts it into MediaStore, closing the
 * dialog once savedCount reaches the selection size, and showing SaveSuccessDialog when the
 * moments button started it.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ShareUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.DialogShareMomentBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 分享商品到朋友圈弹框
 */

public class ShareMomentDialog extends LoadingDialog implements View.OnClickListener, PlatformActionListener {

    private DialogShareMomentBinding binding;

    private List<String> imageUrls;
    private BaseRecyclerAdapter<String, BaseViewHolder> imageAdapter;

    private Activity activity;

    /**
     * Package-private so ShareImageHolder can add and remove URLs directly; an image that is
     * deselected and then selected again moves to the end, so share order follows click order for
     * re-selected items.
     */
    List<String> selectedImages;//选中的图片
    /**
     * How many of the selected images the current save has put in the gallery.
     */
    private int savedCount;

    public ShareMomentDialog(@NonNull Context context, List<String> images, Activity activity) {
        super(context, R.style.sharemall_CustomDialog);
        this.activity = activity;
        this.imageUrls = images;
        // A separate ArrayList, so deselecting an image never touches the images list passed in,
        // which the grid keeps showing in full.
        selectedImages = new ArrayList<>();
        selectedImages.addAll(images);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DialogShareMomentBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_dialog_share_moment, null, false);
        setContentView(binding.getRoot());
        // Replaces the window background with the given ARGB colour and stretches the window to
        // fill the screen in both directions.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33313D51")));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.setListener(this);
        binding.rvShare.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is given this dialog so its holders can edit selectedImages.
        imageAdapter = new ShareImageAdapter(this, getContext());
        imageAdapter.setItems(imageUrls);
        binding.rvShare.setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_share_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_share_friend) {//分享给好友
            // An empty selection shows a toast instead of starting a share; the toast reuses the
            // choose-an-image-to-save message.
            if (selectedImages != null && selectedImages.size() > 0) {
                ShareUtils.setSharing(true);
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(this);
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setShareType(Platform.SHARE_IMAGE);
                // ShareParams takes the images as a String[], so the selection is copied over in
                // list order; two selected URLs become a two-element array.
                String[] imgArray = new String[selectedImages.size()];
                for (int i = 0; i < imgArray.length; i++) {
                    imgArray[i] = selectedImages.get(i);
                }
                shareParams.setImageArray(imgArray);
                // The outcome arrives later in onComplete, onError or onCancel, and each of them
                // dismisses this dialog.
                platform.share(shareParams);
            } else
                ToastUtils.show(getContext().getString(R.string.sharemall_choose_image_you_want_to_save_first));
        } else if (v.getId() == R.id.tv_share_wechat_moment) {//分享到朋友圈
            // true here means SaveSuccessDialog follows a complete save; the gallery button below
            // passes false and the flow ends when the dialog closes.
            saveImages(true);
        } else if (v.getId() == R.id.tv_share_save_local) {//保存到相册
            saveImages(false);
        }
    }

    /**
     * 保存图片到手机中，再启动微信分享
     */
    private void saveImages(final boolean saveResult) {
        // Loading is shown before any load starts; each failure path hides it again, and the last
        // successful save hides it in saveBitmap.
        showLoading("");
        // Reset on every run so a second tap counts from zero.
        savedCount = 0;
        if (selectedImages != null && selectedImages.size() > 0) {
            for (int i = 0; i < selectedImages.size(); i++) {
                // An empty URL shows a toast and hides loading, but the loop goes on with the
                // remaining entries.
                if (!TextUtils.isEmpty(selectedImages.get(i))) {
                    // Captured so the async callback can pass on the list position it saved;
                    // completion is counted in saveBitmap, not keyed to this position.
                    final int index = i;
                    Glide.with(getContext())
                            .asBitmap()
                            .load(selectedImages.get(i))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Glide reports to targets on the main thread, so saveBitmap
                                    // and its savedCount update run one at a time.
                                    saveBitmap(resource, index, saveResult);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    ToastUtils.show(getContext().getString(R.string.sharemall_save_failure));
                                    dismissLoading();
                                }
                            });
                } else {
                    ToastUtils.show(getContext().getString(R.string.sharemall_lack_save_pic));
                    dismissLoading();
                }
            }
        } else {
            ToastUtils.show(getContext().getString(R.string.sharemall_choose_image_you_want_to_save_first));
            dismissLoading();
        }
    }

    public void saveBitmap(Bitmap bitmap, int position, boolean saveResult) {
        // insertImage stores the bitmap in the system gallery, titled with the current time in
        // milliseconds, and returns the new content URI as a string, or null when the insert
        // fails.
        String insertImage = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, String.valueOf(new Date().getTime()), "");
        // An empty result is treated as missing storage permission: the toast asks for it, loading
        // stops, and this image is not counted.
        if (ListUtils.isEmpty(insertImage)) {
            ToastUtils.show(getContext().getString(R.string.sharemall_please_open_file_permissions));
            dismissLoading();
            return;
        }
        // The scan broadcast for the new URI asks the media scanner to index the image so gallery
        // apps list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse(insertImage);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
        // The loads finish in any order, so the dialog closes once every selected image is saved.
        if (++savedCount == selectedImages.size()) {
            // With three selected images, the third successful save makes savedCount 3, which
            // hides loading and closes this dialog.
            dismissLoading();
            dismiss();
            //跳转到微信朋友圈
            if (saveResult) {
                // The success dialog is built on the activity passed to the constructor, not on
                // this dialog, which has just been dismissed.
                SaveSuccessDialog dialog = new SaveSuccessDialog(activity);
                if (!dialog.isShowing())
                    dialog.show();
            }
        }
    }

    /**
     * All three ShareSDK callbacks hide loading and close the dialog; they differ only in the
     * toast, and a cancel shows none.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        dismissLoading();
        ToastUtils.show(R.string.sharemall_thank_support);
        dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        dismissLoading();
        ToastUtils.show(R.string.sharemall_share_error_tips);
        dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        dismissLoading();
        dismiss();
    }
}
