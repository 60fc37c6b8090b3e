/*
 * A form for returning goods on a refund: the user enters a tracking number, picks a logistic
 * company from a dialog and adds up to six photos. initData reads the RefundDetailsEntity passed
 * under "subOrder", loads the company list and prefills any shipping already recorded. On submit,
 * the form is validated. If photos are chosen, ImageUploadPresenter is given the paths, and
 * showList, its ShareView callback, forwards the returned image list. The request goes to
 * submitReturnShipping when the refund has no mail_no yet, and to agreeRefund when it has one. On
 * success the screen finishes RefundDetailedActivity, opens RefundApplySuccessActivity and closes
 * itself.
 */
package com.welvenor.sharemall.ui.personal.refund;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.databinding.LogisticBinding;
import com.welvenor.sharemall.databinding.SelectableItemBinding;
import com.welvenor.sharemall.data.entity.order.LogisticCompanyEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.widget.ApplyRefundStatusDialog;
import com.welvenor.sharemall.widget.MultiPicAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * OnClickListener covers the dialog's close button; ShareView receives the image presenter's
 * messages and results.
 */
public class RefundApplyLogisticActivity extends BaseSkinActivity<LogisticBinding> implements View.OnClickListener, ShareContract.ShareView {

    private ApplyRefundStatusDialog logisticDialog;
    private BaseRecyclerAdapter<String, BaseViewHolder> logisticAdapter;
    /**
     * Built from logisticCompanies in the same order, so a row position in the dialog indexes both
     * lists.
     */
    private List<String> logisticNames;
    private List<LogisticCompanyEntity> logisticCompanies;
    private RefundDetailsEntity refundDetails;
    private MultiPicAdapter imageAdapter;
    /**
     * Holds either photos picked on this device or, when shipping was already recorded, the
     * refund's existing image URLs wrapped as ImageItem paths.
     */
    private ArrayList<ImageItem> selectedImages;
    private ImageUploadPresenter imagePicker;
    /**
     * logisticName and logisticId hold the chosen company. They are preset from the refund details
     * and replaced when a dialog row is tapped.
     */
    private String logisticName;
    private String logisticId;

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showList(List<String> images) {
        // An empty mail_no means shipping has never been sent, so a new submission is made;
        // otherwise the recorded one is updated.
        if (ListUtils.isEmpty(refundDetails.getMail_no())) {
            submitLogistics(images);
        } else {
            updateLogistics(images);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_refund_apply_logistic;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.rl_choose_logistic_company) {
            showLogisticDialog(logisticNames);
        } else if (id == R.id.tv_submit) {
            // Only the sku id, the trimmed tracking number and the company name are checked; the
            // other arguments take no part in validation.
            if (!validateRefundForm(refundDetails.getOrderSku().get(0).getId(), mBinding.inputEdit.getText().toString().trim(), logisticName, logisticId, null, 2))
                return;
            // With photos, the upload runs first and the shipping request waits for showList.
            // Without photos, the request goes out at once with a null image list.
            if (selectedImages != null && selectedImages.size() > 0) {
                imagePicker.submit(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages), true);
            } else {
                if (ListUtils.isEmpty(refundDetails.getMail_no())) {
                    submitLogistics(null);
                } else {
                    updateLogistics(null);
                }
            }
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_refund_detail));

        // A three-column grid capped at six pictures, which gives at most two rows.
        mBinding.imgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageAdapter = new MultiPicAdapter(getContext());
        imageAdapter.setMaxCount(6);
        mBinding.imgRecycler.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        // The company request is sent before the extras are checked and is bound to DESTROY, so it
        // ends if the screen closes just below.
        loadLogisticCompanies();

        refundDetails = (RefundDetailsEntity) getIntent().getSerializableExtra("subOrder");

        // Without the refund or its goods there is nothing to return, so the screen shows a toast
        // and closes.
        if (refundDetails == null || ListUtils.isEmpty(refundDetails.getGoods())) {
            ToastUtils.show(getString(R.string.sharemall_lack_order_parameters));
            finish();
            return;
        }

        // Presetting the recorded company lets a resubmission pass validation without reopening
        // the dialog.
        logisticName = refundDetails.getMail_name();
        logisticId = refundDetails.getMail_code();

        // When shipping was already recorded, the refund's stored image URLs become ImageItems.
        // They show in the grid and are sent again on submit unless new photos replace them.
        if (!ListUtils.isEmpty(refundDetails.getMail_no()) && refundDetails.getMeRefundImgs() != null) {
            selectedImages = new ArrayList<>();
            List<String> images = new ArrayList<>();
            for (RefundDetailsEntity.RefundImgsBean bean : refundDetails.getMeRefundImgs()) {
                ImageItem item = new ImageItem();
                item.path = bean.getImg_url();
                images.add(item.path);
                selectedImages.add(item);
            }
            imageAdapter.setItems(images);
        }
        // The form shows the first order sku, and submitLogistics and updateLogistics send that
        // same sku's id.
        mBinding.setOrderSkus(refundDetails.getOrderSku().get(0));
        mBinding.setRefundDetails(refundDetails);

        // The presenter is created last, so it stays null when initData closes the screen early;
        // onDestroy checks for that.
        imagePicker = new ImageUploadPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 1004 with request 100 reads the list under "extra_result_items", and result 1005
        // with request 1003 reads it under "extra_image_items". Either one replaces
        // selectedImages, and a null list leaves the grid as it was.
        switch (resultCode) {
            case 1004:
                if (data != null && requestCode == 100) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedImages != null) {
                        imageAdapter.setItems(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages));
                    }
                }
                break;
            case 1005:
                if (data != null && requestCode == 1003) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (selectedImages != null) {
                        imageAdapter.setItems(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages));
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's close button is handled here; it is wired up in showLogisticDialog.
        if (v.getId() == R.id.tv_close) {
            if (logisticDialog != null) {
                logisticDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (imagePicker != null)
            imagePicker.onDestroy();
    }

    /**
     * Loads the companies and builds the parallel name list. If the dialog was already opened, its
     * adapter is updated in place. A null or empty result leaves both lists unchanged, and an
     * error code shows the server message.
     */
    private void loadLogisticCompanies() {
        ApiClient.create(OrderApi.class)
                .getLogisticCompanies(0)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<LogisticCompanyEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    public void handleData(BaseData<List<LogisticCompanyEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !data.getData().isEmpty()) {
                                logisticCompanies = data.getData();
                                logisticNames = new ArrayList<>();
                                for (LogisticCompanyEntity companyEntity : logisticCompanies) {
                                    logisticNames.add(companyEntity.getName());
                                }
                                if (logisticAdapter != null) {
                                    logisticAdapter.setItems(logisticNames);
                                }
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<List<LogisticCompanyEntity>> t) {
                        handleData(t);
                    }
                });
    }

    /**
     * Checks the sku id, then the tracking number, then the company, and reports only the first
     * one missing. For example, an empty tracking number with a company chosen shows the "please
     * input logistic no" toast and returns false.
     */
    private boolean validateRefundForm(String orderId, String type, String pid, String productId, List<String> images, int messageType) {
        int mError = -1;
        if (ListUtils.isEmpty(orderId)) {
            mError = R.string.sharemall_lack_order_parameters;
        } else if (ListUtils.isEmpty(type)) {
            mError = R.string.sharemall_please_input_logistic_no;
        } else if (ListUtils.isEmpty(pid)) {
            mError = R.string.sharemall_please_choose_logistic_company;
        }
        if (mError != -1) {
            ToastUtils.show(getString(mError));
            return false;
        }
        return true;
    }

    /**
     * First submission of return shipping. It sends the first sku's id, the trimmed tracking
     * number, the selected company name and id, the uploaded images (null when there are none) and
     * 2.
     */
    private void submitLogistics(List<String> images) {
        showWarning("");

        String itemId = refundDetails.getOrderSku().get(0).getId();
        String mailNo = mBinding.inputEdit.getText().toString().trim();
        ApiClient.create(OrderApi.class)
                .submitReturnShipping(itemId, mailNo, logisticName, logisticId, images, 2)
                .compose(RxSchedulers.ioToMain())
                .compose(RefundApplyLogisticActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    public void handleData(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // Finishing RefundDetailedActivity before opening the success screen
                            // stops the back button from returning to the detail page as it was
                            // before. The success screen then posts the events that refresh the
                            // refund list.
                            MApplication.getInstance().appHelper.finishActivity(RefundDetailedActivity.class);
                            IntentUtils.startActivity(getContext(), RefundApplySuccessActivity.class, "refundTip", getString(R.string.sharemall_refund_apply_success2));
                            finish();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData t) {
                        handleData(t);
                    }
                });
    }

    /**
     * Same flow as submitLogistics but calls agreeRefund; it is used when the refund already has a
     * mail_no.
     */
    private void updateLogistics(List<String> images) {
        showWarning("");

        String itemId = refundDetails.getOrderSku().get(0).getId();
        String mailNo = mBinding.inputEdit.getText().toString().trim();
        ApiClient.create(OrderApi.class)
                .agreeRefund(itemId, mailNo, logisticName, logisticId, images, 2)
                .compose(RxSchedulers.ioToMain())
                .compose(RefundApplyLogisticActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    public void handleData(BaseData data) {
                        if (data.getErrcode() == 0) {
                            MApplication.getInstance().appHelper.finishActivity(RefundDetailedActivity.class);
                            IntentUtils.startActivity(getContext(), RefundApplySuccessActivity.class, "refundTip", getString(R.string.sharemall_refund_apply_success2));
                            finish();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData t) {
                        handleData(t);
                    }
                });
    }

    /**
     * The dialog and its adapter are built on the first open and reused afterwards; it shows the
     * companies loaded so far, and those that arrive while it is open. The selection is held in
     * the adapter and survives closing and reopening.
     */
    private void showLogisticDialog(final List<String> logisticCompanies) {
        if (logisticDialog == null) {
            logisticDialog = ApplyRefundStatusDialog.create(getContext(), R.layout.sharemall_dialog_level_altitude_list);
            TextView title = logisticDialog.findViewById(R.id.tv_title);
            title.setText(getString(R.string.sharemall_logistic_company));
            logisticDialog.findViewById(R.id.tv_close).setOnClickListener(this);
            BaseRecyclerAdapter<String, BaseViewHolder> adapter = logisticAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>(getContext()) {

                // -1 means no row is selected yet. The value lives in the adapter, which is built
                // once, so it outlasts closing the dialog.
                private int selectedPosition = -1;

                @Override
                public int getItemLayout(int viewType) {
                    return R.layout.sharemall_item_select2;
                }

                @Override
                public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                    return new BaseViewHolder(binding) {

                        @Override
                        public void bind(Object item) {
                            super.bind(item);
                            // The selected row gets one drawable and every other row gets the
                            // outlined one.
                            getViewBinding().selectedIcon.setImageResource(selectedPosition == position ? R.drawable.sharemall_radius_15dp_b52902 : R.drawable.sharemall_radius_20dp_ff_stroke_1dp_55);
                        }

                        @Override
                        public ViewDataBinding getBinding() {
                            return getViewBinding();
                        }

                        public SelectableItemBinding getViewBinding() {
                            return (SelectableItemBinding) super.getBinding();
                        }

                        @Override
                        public void doClick(View view) {
                            super.doClick(view);
                            // notifyDataSetChanged only schedules a rebind, so the rows redraw
                            // with the selectedPosition set two lines below.
                            notifyDataSetChanged();
                            if (logisticDialog != null) logisticDialog.dismiss();
                            selectedPosition = position;
                            // The adapter shows names, but the name and id are read from
                            // logisticCompanies. The bounds check keeps a position outside that
                            // list from being used.
                            if (position >= 0 && position < RefundApplyLogisticActivity.this.logisticCompanies.size()) {
                                logisticName = RefundApplyLogisticActivity.this.logisticCompanies.get(position).getName();
                                logisticId = RefundApplyLogisticActivity.this.logisticCompanies.get(position).getId();
                                mBinding.mailNameText.setText(logisticName);
                            }
                        }
                    };
                }
            };
            RecyclerView recyclerView = logisticDialog.findViewById(R.id.rv_list);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        // Items are reset on every open, so companies that arrived after the first open also
        // appear.
        logisticAdapter.setItems(logisticCompanies);

        logisticDialog.showDialog();
    }

}
