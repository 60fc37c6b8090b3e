/*
 * Shows a WeChat card passed in as the "wechatEntity" extra, and lets the user copy the WeChat
 * number or save the QR image to the photo gallery. initData closes the screen with a toast when
 * the extra is missing, so the click handlers can use wechatEntity without a null check. Saving
 * loads the image URL through Glide as a bitmap, inserts it into the media store and broadcasts a
 * scan request for the new entry.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityMineInvitedShopBinding;
import com.welvenor.sharemall.data.entity.user.UpWechatEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import java.io.File;
import java.util.Date;

public class MineInvitedShopActivity extends BaseSkinActivity<ActivityMineInvitedShopBinding> {

    private UpWechatEntity wechatEntity;

    private void saveQrcode() {
        // An empty image URL gets a toast instead of a load.
        if (!TextUtils.isEmpty(wechatEntity.getWechat_img())) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(wechatEntity.getWechat_img())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                                transition) {
                            saveBitmapToAlbum(resource);
                        }
                    });
        } else {
            showToast(getString(R.string.sharemall_lack_save_pic));
        }
    }

    /**
     * The image title is the current time in milliseconds, so saves made at different moments get
     * different names.
     */
    public void saveBitmapToAlbum(final Bitmap bitmap) {
        //根据指定的图像路径和文件名保存图像，返回值是Uri字符串
        String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                bitmap, String.valueOf(new Date().getTime()), "");
        // insertImage returns null when the insert fails; in that case nothing is broadcast and no
        // toast is shown.
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        getContext().sendBroadcast(intent);
        showToast(getString(R.string.sharemall_saved_path, url.substring(0, url.lastIndexOf(File.separator))));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mine_invited_shop;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_copy_wechat_number) {
            ClipboardUtils.copy(this, wechatEntity.getWechat());
            return;
        }
        if(view.getId() == R.id.tv_save_qrcode) {
            saveQrcode();
        }

    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_mine_invited_shop));
    }

    @Override
    protected void initData() {
        // This has to run before any click is handled, since both click handlers dereference
        // wechatEntity.
        wechatEntity = (UpWechatEntity) getIntent().getSerializableExtra("wechatEntity");
        if (wechatEntity == null) {
            showToast(getString(R.string.sharemall_no_wechat_card_configured));
            finish();
            return;
        }
        mBinding.setWechatEntity(wechatEntity);
    }
}
