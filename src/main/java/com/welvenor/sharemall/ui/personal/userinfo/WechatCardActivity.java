/*
 * Lets the user view and edit their WeChat card: a WeChat name and a QR code image. It needs the
 * cached user entity and finishes at once without one. Picking an image shows a local preview with
 * rounded corners, switches the save button into submit mode, and uploads the image; showList
 * stores the uploaded URL in qrImageUrl. The save button then either submits the name and QR URL,
 * reporting isChangeSuccess back to the caller, or, when not in submit mode, downloads the current
 * QR image into the gallery. The top-right icon opens an agreement dialog.
 */
package com.welvenor.sharemall.ui.personal.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.imagepicker.bean.ImageItemHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.UserInfoBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.widget.AgreementDialog;
import com.welvenor.sharemall.contract.ShareContract;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WechatCardActivity extends BaseSkinActivity<UserInfoBinding> implements ShareContract.ShareView {

    private ImageUploadPresenter presenter;
    private ShareMallUserInfoEntity userInfo;
    /**
     * Empty until an upload succeeds; an empty value counts as "no new QR" when saving.
     */
    private String qrImageUrl = "";

    /**
     * Relies on initData having set userInfo. Glide fetches the bitmap asynchronously, and the
     * gallery write happens only once it is ready.
     */
    private void saveQrCode() {
        if (!TextUtils.isEmpty(userInfo.getWechat_img())) {
            // 已有二维码图片，进行保存
            Glide.with(getContext())
                    .asBitmap()
                    .load(userInfo.getWechat_img())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveBitmapToGallery(resource);
                        }
                    });
        } else {
            showToast(getString(R.string.sharemall_lack_save_pic));
        }
    }

    /**
     * The name and QR URL go in the fifth and sixth positions of updateUserProfile; all other
     * fields are null. On success, the cached user's WeChat image is updated when a URL was sent.
     * The activity then returns result code 10001 with isChangeSuccess=true and finishes. The
     * caller checks only that flag.
     */
    private void submitWechatCard(final String nickname, final String qrUrl) {
        showProgress("");
        ApiClient.create(MallApi.class)
                .updateUserProfile(null, null, null, null
                        , nickname, qrUrl, null)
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
                            if (!ListUtils.isEmpty(qrUrl)) {
                                CacheManager.get(ShareMallUserInfoEntity.class).setWechat_img(qrUrl);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("isChangeSuccess", true);
                            setResult(10001, intent);
                            finish();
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
     * Loads agreement 35. It shows an AgreementDialog with the returned data, or a no-data toast
     * when the data is null.
     */
    private void showAgreement() {
        showProgress("");
        ApiClient.create(ApiService.class)
                .getAgreement(35)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new ApiObserver() {

                    @Override
                    protected void onError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getErrorMessage());
                    }

                    public void handleResult(BaseData<AgreementEntity> entity) {
                        if (entity.getErrcode() == 0) {
                            if (entity.getData() != null) {
                                new AgreementDialog(getContext(), entity.getData()).show();
                            } else {
                                ToastUtils.show(R.string.sharemall_no_data);
                            }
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

    public void saveBitmapToGallery(Bitmap bm) {
        //将Bitmap保存至相册，并返回所保存本地路径uri
        String inserUri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bm, String.valueOf(new Date().getTime()), "");
        if (inserUri == null) {
            return;
        }
        //向媒体中心发送一个广播更新媒体库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.parse(inserUri));
        getContext().sendBroadcast(intent);
        String path = inserUri.substring(0, inserUri.lastIndexOf(File.separator));//获得相册图片的文件夹
        showToast(getString(R.string.sharemall_saved_path, path));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Only the first uploaded URL is kept. On failure, any earlier qrImageUrl is left as it was.
     */
    @Override
    public void showList(List<String> list) {
        if (!ListUtils.isEmptyList(list)) {
            qrImageUrl = list.get(0);
        } else {
            showMessage(getString(R.string.sharemall_upload_image_failed));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_wechat_card;
    }

    /**
     * The save button's current label selects its mode: it equals the save string only after an
     * image has been picked. Submission happens only when the name field or qrImageUrl is
     * non-empty; with both empty the tap does nothing. The copy action passes the cached WeChat id
     * to the clipboard.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_save) {
            if (TextUtils.equals(mBinding.saveText.getText().toString(), getString(R.string.sharemall_save))) {
                if (!ListUtils.isEmpty(mBinding.nicknameEdit.getText().toString())
                        || !ListUtils.isEmpty(qrImageUrl)) {
                    submitWechatCard(mBinding.nicknameEdit.getText().toString(), qrImageUrl);
                }
            } else {
                saveQrCode();
            }
        } else if (v.getId() == R.id.iv_upload_wechat_qr) {
            // Single image with rectangular crop, returned under request code 1001.
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
            startActivityForResult(new Intent(this, ImageGridActivity.class), 1001);
        } else if (v.getId() == R.id.iv_setting) {
            showAgreement();
        } else if (v.getId() == R.id.tv_copy_wechat_number) {
            ClipboardUtils.copy(this, userInfo.getWechat());
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_wechat_card));
        // Reuses the title bar's iv_setting view as a visible help icon.
        ImageView setting = findViewById(R.id.iv_setting);
        setting.setImageResource(R.mipmap.sharemall_help);
        setting.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        // Without a cached user, the screen finishes. The return keeps the presenter and binding
        // from being set up.
        userInfo = CacheManager.get(ShareMallUserInfoEntity.class);
        if (userInfo == null) {
            showToast(getString(R.string.sharemall_lack_info));
            finish();
            return;
        }
        presenter = new ImageUploadPresenter(this);
        basePresenter = presenter;
        mBinding.setUserInfo(userInfo);
        // Shows the existing QR image, with the upload placeholder and a corner radius of 4.
        ImageLoader.load(getContext(), userInfo.getWechat_img(), mBinding.avatarImage, R.mipmap.sharemall_bg_upload, 4);
    }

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
                // The picked local file is previewed right away with 4px rounded corners, before
                // the upload finishes.
                showProgress(getString(R.string.sharemall_updating));

                Glide.with(getActivity()).load(new File(images.get(0).path)).apply(RequestOptions.bitmapTransform(new RoundedCorners(4))).into(mBinding.avatarImage);
                // Puts the save button into submit mode, so the next tap on it submits instead of
                // saving to the gallery.
                mBinding.saveText.setText(getString(R.string.sharemall_save));
                presenter.submit(ImageItemHelper.convert(images), true);
            }
        }
    }
}
