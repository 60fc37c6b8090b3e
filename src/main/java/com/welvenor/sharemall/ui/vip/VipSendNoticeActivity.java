/*
 * Lets the user write a notice, optionally with one picture, and send it to the VIP members
 * matched by the filter in the "sendNoticeSort" extra. onActivityResult passes a picked image to
 * ImageUploadPresenter. The presenter's showList callback stores the first uploaded URL and
 * previews it. sendNotice then posts the text, that URL and the filter fields. initView closes the
 * screen when the filter is missing, and sendNotice reads every field except content and image
 * from it.
 */
package com.welvenor.sharemall.ui.vip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItemHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.VipCommunitySortEntity;
import com.welvenor.sharemall.databinding.FeedbackBinding;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class VipSendNoticeActivity extends BaseSkinActivity<FeedbackBinding> implements ShareContract.ShareView {

    /**
     * URL of the uploaded image; it stays null until an upload succeeds, and each later upload
     * replaces it.
     */
    private String imageUrl;

    private ImageUploadPresenter presenter;
    /**
     * Audience filter read once in initView: level, relation, income bounds and the uids to push
     * to.
     */
    private VipCommunitySortEntity sortEntity;

    private void sendNotice() {
        showWarning("");
        ApiClient.create(VipMemberApi.class).sendNotice(
                sortEntity.getLevel(),
                sortEntity.getRelation(),
                sortEntity.getMin_income(),
                sortEntity.getMax_income(),
                binding.contentEdit.getText().toString(),
                imageUrl,
                sortEntity.getPush_uids())
                .compose(RxSchedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    public void onNext(BaseData datas) {
                        // On success a toast is shown and the screen closes; any other code keeps
                        // it open so the user can retry.
                        if (datas.getErrcode() == 0) {
                            showToast(getString(R.string.sharemall_vip_notice_has_been_sent));
                            finish();
                        } else {
                            showToast(datas.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * The presenter calls this after an upload; only the first URL is kept, matching the
     * single-image picker.
     */
    @Override
    public void showList(List<String> dataList) {
        if (!ListUtils.isEmpty(dataList)) {
            imageUrl = dataList.get(0);
            ImageLoader.load(getContext(), imageUrl, binding.imageView);
        } else {
            showMessage(getString(R.string.sharemall_upload_image_failed));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_send_notice;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_confirm) {
            // Empty content blocks sending; the image is optional.
            if (!TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
                sendNotice();
            } else {
                ToastUtils.show(R.string.sharemall_please_send_notice_content);
            }
        } else if (view.getId() == R.id.iv_image) {
            // Single mode, so the picker returns at most one image.
            ImagePicker.getInstance().setMultiMode(false);
            Intent intent = new Intent(this, ImageGridActivity.class);
            // onActivityResult matches request code 100.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(R.string.sharemall_send_notice);
        sortEntity = (VipCommunitySortEntity) getIntent().getSerializableExtra("sendNoticeSort");
        // Without a filter the screen closes at once, and the return skips creating the presenter.
        if (sortEntity == null) {
            ToastUtils.show(R.string.sharemall_no_data);
            finish();
            return;
        }
        // Also stored in basePresenter, so the base activity holds the same instance.
        basePresenter = presenter = new ImageUploadPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A null result intent is skipped. Picked items are read from the picker's
        // "extra_result_items" extra and uploaded through the presenter, which answers in
        // showList.
        if (requestCode == 100 && result != null) {
            ArrayList images = (ArrayList) result.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0)
                presenter.submit(ImageItemHelper.convert(images), true);
        }
    }
}
