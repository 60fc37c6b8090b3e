/*
 * Lets the user write an idea text, attach up to six picked images and publish them as material
 * for the good whose id arrives in the "goodId" extra. Picked images come back through
 * onActivityResult into selectedImages and the grid adapter. On release, any images go first to
 * ImageUploadPresenter, and its ShareView callback showList then triggers the publish request.
 * Without images, the request is sent at once with a null list. A successful publish notifies
 * listeners and closes the screen.
 */
package com.welvenor.sharemall.ui.good.material;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItemHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.welvenor.sharemall.databinding.ActivityPublishBinding;
import com.welvenor.sharemall.data.api.MaterialApi;
import com.welvenor.sharemall.data.event.MaterialUpdateEvent;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.widget.MultiPicAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能: 上传素材
 */

public class UploadMaterialActivity extends BaseSkinActivity<ActivityPublishBinding> implements ShareContract.ShareView {

    /**
     * Last selection from the picker or the preview result. It stays null until a result with
     * items arrives, which sends release down the no-image path.
     */
    private ArrayList<ImageItem> selectedImages;
    private MultiPicAdapter imageAdapter;
    /**
     * Kept in a field because the publish can run later, from showList, after the upload finishes.
     */
    private String ideaText;
    private String goodId;
    private ImageUploadPresenter presenter;

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showList(List<String> images) {
        submitMaterial(goodId, ideaText, images);
    }

    private void submitMaterial(String item_id, String content, List<String> images) {
        showProgress("");
        // The request is bound to DESTROY, so it is disposed with the activity and none of the
        // callbacks below run after that.
        ApiClient.create(MaterialApi.class)
                .publishMaterial(item_id, content, images)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // A nonzero errcode is a rejection from the server. Its message is shown
                        // and the screen stays open so the user can release again.
                        if (data.getErrcode() != 0) {
                            showToast(data.getErrmsg());
                            return;
                        }
                        ToastUtils.show(UploadMaterialActivity.this.getString(R.string.sharemall_operation_success));
                        EventBus.getDefault().post(new MaterialUpdateEvent());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(getActivity())
                .statusBarColor(R.color.gray_F7F7F7)
                .fitsSystemWindows(true);
        // Dark status-bar icons on a light gray bar. Where dark font is not supported, the
        // two-argument form with 0.2f is used instead.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            bar.statusBarDarkFont(true);
        } else {
            bar.statusBarDarkFont(true, 0.2f);
        }

        bar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_upload_material;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.tv_cancel) {//取消
            finish();
        } else if (id == R.id.tv_release) {//发布
            // Text is trimmed, so input of only spaces counts as empty and blocks the release.
            ideaText = mBinding.etContent.getText().toString().trim();
            if (ListUtils.isEmpty(ideaText)) {
                ToastUtils.show(getString(R.string.sharemall_material_please_input_idea));
                return;
            }
            // With images, the publish waits until the upload reports back through showList.
            if (null != selectedImages && selectedImages.size() > 0) {
                presenter.submit(ImageItemHelper.convert(selectedImages), true);
            } else {
                submitMaterial(goodId, ideaText, null);
            }
        }
    }

    @Override
    protected void initView() {
        // Three-column grid capped at six pictures. Nested scrolling is off so the grid scrolls
        // with its parent.
        mBinding.rvPic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvPic.setNestedScrollingEnabled(false);
        imageAdapter = new MultiPicAdapter(getContext());
        imageAdapter.setMaxCount(6);
        mBinding.rvPic.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        goodId = getIntent().getStringExtra("goodId");
        presenter = new ImageUploadPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only two pairs are read: result 1004 with request 100 reads "extra_result_items", and
        // 1005 with request 1003 reads "extra_image_items". Either one replaces the whole
        // selection and the grid contents, and a null list leaves both as they were.
        switch (resultCode) {
            case 1004:
                if (data != null && requestCode == 100) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedImages != null) {
                        imageAdapter.setItems(ImageItemHelper.convert(selectedImages));
                    }
                }
                break;
            case 1005:
                if (data != null && requestCode == 1003) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (selectedImages != null) {
                        imageAdapter.setItems(ImageItemHelper.convert(selectedImages));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
    }
}
