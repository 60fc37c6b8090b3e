/*
 * Lets a user resubmit a refund for the first order SKU of a RefundDetailsEntity passed in the
 * "subOrder" intent extra. initData fills in the reason, goods state and earlier images from that
 * entity, then asks OrderApi for the refund price with postage and for the list of refund reasons.
 * Two dialogs, each built once, let the user replace the reason and the goods state. Confirm
 * validates the input, then either hands the selected images to the upload presenter or calls
 * submitApply at once. showList submits with the image list it receives, and a successful submit
 * closes RefundDetailedActivity, opens RefundApplySuccessActivity and finishes.
 */
package com.welvenor.sharemall.ui.personal.refund;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.MoneyUtils;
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
import com.welvenor.sharemall.databinding.RefundBinding2;
import com.welvenor.sharemall.databinding.SelectableItemBinding;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.order.RefundDetailsEntity;
import com.welvenor.sharemall.data.entity.order.RefundPriceEntity;
import com.welvenor.sharemall.data.entity.order.RefundReasonEntity;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.widget.ApplyRefundStatusDialog;
import com.welvenor.sharemall.widget.MultiPicAdapter;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  重新申请
 */

public class UpdateApplyActivity extends BaseSkinActivity<RefundBinding2> implements View.OnClickListener, ShareContract.ShareView {

    /**
     * Read once from the intent in initData. Later steps use its first order SKU, its type and its
     * state, and initData finishes the activity when it is null.
     */
    private RefundDetailsEntity refundDetails;
    /**
     * Reason names in server order, filled by loadRefundReasons. It stays null until a non-empty
     * list arrives, and row positions in the reason dialog index into it.
     */
    private List<String> reasonNames;
    private ApplyRefundStatusDialog reasonDialog;
    /**
     * Kept outside showReasonDialog so that a reason list arriving after the dialog is built can
     * still be pushed into it.
     */
    private BaseRecyclerAdapter<String, BaseViewHolder> reasonAdapter;

    /**
     * Rebuilt with the two goods-state labels on each tap of the goods-state row. Its order, not
     * received then received, is the order selectedStatusIndex refers to.
     */
    private List<String> logisticStatusNames;
    /**
     * Stays -1 only until initData sets it from the refund's state. It also decides which row the
     * status dialog marks, so the prefilled state shows as selected when the dialog first opens.
     */
    private int selectedStatusIndex = -1;
    private ApplyRefundStatusDialog logisticStatusDialog;
    /**
     * Images to upload on confirm. It holds either the earlier refund images wrapped by URL in
     * initData, or the list the image picker returns in onActivityResult, which replaces it whole.
     */
    private ArrayList<ImageItem> selectedImages;
    private MultiPicAdapter imageAdapter;
    /**
     * Price text from the postage request, or the SKU subtotal when the server gives none.
     * refundPrice is parsed from it: "25.50" gives 25.5, which is sent as "25.5".
     */
    private String refundPriceText;
    /**
     * Stays 0 until loadRefundPrice succeeds, so a confirm before that sends "0.0" as the price.
     */
    private double refundPrice;
    private String postageText;
    /**
     * Starts as the refund's earlier reason from getBec_type and is replaced when a row is tapped
     * in the reason dialog. checkApplyParams rejects it when it is empty.
     */
    private String selectedReason;
    private String logisticStatus;
    /**
     * Created in initData with this activity as its view.
     */
    private ImageUploadPresenter imageUploader;


    /**
     * Fetches reason names for the reason dialog. The result goes into reasonNames and, if the
     * dialog already exists, into its adapter. Errors and a non-zero errcode are shown as toasts.
     */
    private void loadRefundReasons() {
        ApiClient.create(OrderApi.class).getRefundReasons(0)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }

                    public void handleReasons(BaseData<List<RefundReasonEntity>> result) {
                        if (result.getErrcode() == 0) {
                            // A null or empty list leaves reasonNames as it was, so a dialog
                            // opened afterwards gets the earlier value, which may be null.
                            if (result.getData() == null
                                    || result.getData().isEmpty())
                                return;
                            reasonNames = new ArrayList<>();
                            for (RefundReasonEntity item : result.getData()) {
                                reasonNames.add(item.getName());
                            }
                            // reasonAdapter is null until showReasonDialog first runs. In that
                            // case the new list is handed over when the dialog opens.
                            if (null != reasonAdapter) {
                                reasonAdapter.setItems(reasonNames);
                            }
                        } else
                            showToast(result.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to the reason-list shape before handling.
                        handleReasons((BaseData<List<RefundReasonEntity>>) o);
                    }
                });
    }

    /**
     * Sends the refund application with the given fields. state is null for type 1 and the
     * goods-state index as text for every other type. On success, RefundDetailedActivity is closed
     * through appHelper, the success screen opens with a "refundTip" text, and this activity
     * finishes. A failing errcode only shows its message, and the user stays on this screen.
     */
    private void submitApply(String subId, String refundReason,
                             String refundDescribe, String refundPrice,
                             List<String> imgList,
                             int type, String state) {
        showWarning("");
        ApiClient.create(OrderApi.class).addRefund(subId, refundReason, refundDescribe, refundPrice, imgList, type, state)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }

                    public void handleResult(BaseData<String> result) {
                        if (result.getErrcodeJugde() == 0) {
                            updateNoMore();
                            MApplication.getInstance().appHelper.finishActivity(RefundDetailedActivity.class);
                            IntentUtils.startActivity(getContext(),
                                    RefundApplySuccessActivity.class, "refundTip", getString(R.string.sharemall_refund_apply_success2));
                            finish();
                        } else
                            showToast(result.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData<String>) o);
                    }
                });
    }

    /**
     * Shows a toast and returns false for the first missing value, checking the sub id before the
     * reason. For example, an empty sub id together with an empty reason toasts only the
     * missing-order message. Only these two arguments take part in the check.
     */
    private boolean checkApplyParams(String subId, String reason,
                                     String describe, String price,
                                     List<String> imgList,
                                     int type) {

        int resId = 0;
        if (ListUtils.isEmpty(subId)) {
            resId = R.string.sharemall_lack_order_parameters;
        } else if (ListUtils.isEmpty(reason)) {
            resId = R.string.sharemall_please_select_back_money_reason;
        }

        if (resId != 0) {
            ToastUtils.show(getString(resId));
            return false;
        }

        return true;
    }

    /**
     * Builds the goods-state dialog on the first call and reuses it afterwards. Names passed on
     * later calls are not applied, and the adapter keeps the list from the first call.
     */
    private void showLogisticStatusDialog(List<String> names) {
        if (null == logisticStatusDialog) {
            logisticStatusDialog = ApplyRefundStatusDialog.create(getContext(), R.layout.sharemall_dialog_apply_refund_status);
            ((TextView) logisticStatusDialog.findViewById(R.id.tv_title)).setText(getString(R.string.sharemall_cargo_status));
            logisticStatusDialog.findViewById(R.id.tv_close).setOnClickListener(this);
            BaseRecyclerAdapter<String, BaseViewHolder> adapter = new BaseRecyclerAdapter<String, BaseViewHolder>
                    (getContext()) {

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

                            // Compares against the activity field rather than an adapter field, so
                            // the row matching the prefilled state is marked when the dialog
                            // opens.
                            if (selectedStatusIndex == position) {
                                getSelectableBinding().selectedIcon.setImageResource(R.drawable.sharemall_radius_15dp_b52902);
                            } else {
                                getSelectableBinding().selectedIcon.setImageResource(R.drawable.sharemall_radius_20dp_ff_stroke_1dp_55);
                            }
                        }

                        @Override
                        public ViewDataBinding getBinding() {
                            return getSelectableBinding();
                        }

                        public SelectableItemBinding getSelectableBinding() {
                            return (SelectableItemBinding) super.getBinding();
                        }

                        @Override
                        public void doClick(View v) {
                            super.doClick(v);

                            notifyDataSetChanged();
                            if (null != logisticStatusDialog) {
                                logisticStatusDialog.dismiss();
                            }

                            selectedStatusIndex = position;
                            // A tap within the two labels stores the label and shows it in
                            // tvSecond. For example, position 1 picks the received label and sends
                            // "1" for refunds that are not type 1.
                            if (position >= 0 && position < logisticStatusNames.size()) {
                                logisticStatus = logisticStatusNames.get(position);
                                UpdateApplyActivity.this.binding.tvSecond.setText(logisticStatus);
                            }
                        }
                    };
                }

            };
            MyRecyclerView list = (MyRecyclerView) logisticStatusDialog.findViewById(R.id.rv_list);
            list.setNestedScrollingEnabled(false);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setItems(names);
            list.setAdapter(adapter);
        }
        logisticStatusDialog.showDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showList(List<String> imgList) {
        // Called with an image list and submits the same fields as the confirm path, with that
        // list in place of null. It relies on getOrderSku having a first entry.
        OrderSkusEntity skuEntty = refundDetails.getOrderSku().get(0);
        // Type 1 sends no goods state; every other type sends selectedStatusIndex as a string,
        // where 0 and 1 follow the order of logisticStatusNames built in doClick. Unless another is
        // picked in the dialog, it is the refund's own state.
        if (refundDetails.getType() == 1) {
            submitApply(skuEntty.getId(),
                    selectedReason,
                    binding.etInput.getText().toString().trim(),
                    String.valueOf(refundPrice),
                    imgList,
                    refundDetails.getType(),
                    null);
            return;
        }
        submitApply(skuEntty.getId(),
                selectedReason,
                binding.etInput.getText().toString().trim(),
                String.valueOf(refundPrice),
                imgList,
                refundDetails.getType(),
                String.valueOf(selectedStatusIndex));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_apply_refund;
    }

    /**
     * Handles taps on the goods-state row, the reason row and the confirm button. Any other id
     * does nothing here beyond the base handling.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);

        int id = v.getId();
        if (id == R.id.rl_logistic_status) {
            // The label list is recreated on each tap, but only the first list reaches the
            // dialog's adapter. The adapter's click handler reads this field, and its labels and
            // order stay the same.
            logisticStatusNames = new ArrayList<>();
            logisticStatusNames.add(getString(R.string.sharemall_goods_not_received));
            logisticStatusNames.add(getString(R.string.sharemall_goods_received));
            showLogisticStatusDialog(logisticStatusNames);
        } else if (id == R.id.cl_refund_reason) {
            showReasonDialog(reasonNames);
        } else if (id == R.id.tv_confirm) {
            // Type 1 and every other type differ only in the type passed to the check and in the
            // state sent: null for type 1, the goods-state index otherwise.
            OrderSkusEntity skuEntty = refundDetails.getOrderSku().get(0);
            if (refundDetails.getType()==1) {
                if (!checkApplyParams(skuEntty.getId(), selectedReason,
                        binding.etInput.getText().toString().trim(), skuEntty.getSub_total(),
                        null, 1)) {
                    return;
                }

                // With any selected image, submission waits for the upload and continues in
                // showList. submitApply runs here only when there are no images.
                if (null != selectedImages && selectedImages.size() > 0) {
                    imageUploader.submit(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages), true);
                    return;
                }
                submitApply(skuEntty.getId(),
                        selectedReason,
                        binding.etInput.getText().toString().trim(),
                        String.valueOf(refundPrice),
                        null,
                        refundDetails.getType(),
                        null);
                return;
            }

            if (!checkApplyParams(skuEntty.getId(), selectedReason,
                    binding.etInput.getText().toString().trim(), skuEntty.getSub_total(),
                    null, 2)) {
                return;
            }
            if (null != selectedImages && selectedImages.size() > 0) {
                imageUploader.submit(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages), true);
                return;
            }
            submitApply(skuEntty.getId(),
                    selectedReason,
                    binding.etInput.getText().toString().trim(),
                    String.valueOf(refundPrice),
                    null,
                    refundDetails.getType(),
                    String.valueOf(selectedStatusIndex));
        }
    }


    /**
     * Built once like the status dialog; it shows the reasons loaded so far, and those that
     * arrive while it is open.
     */
    private void showReasonDialog(List<String> names) {
        if (null == reasonDialog) {
            reasonDialog = ApplyRefundStatusDialog.create(getContext(), R.layout.sharemall_dialog_apply_refund_status);
            ((TextView) reasonDialog.findViewById(R.id.tv_title)).setText(getString(R.string.sharemall_back_money_reason2));
            reasonDialog.findViewById(R.id.tv_close).setOnClickListener(this);
            BaseRecyclerAdapter<String, BaseViewHolder> adapter = reasonAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>
                    (getContext()) {


                // The selection lives in the adapter and starts at -1. Unlike the status dialog,
                // no row is marked on first open even when selectedReason was prefilled.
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

                            if (selectedPosition == position) {
                                getSelectableBinding().selectedIcon.setImageResource(R.drawable.sharemall_radius_15dp_b52902);
                            } else {
                                getSelectableBinding().selectedIcon.setImageResource(R.drawable.sharemall_radius_20dp_ff_stroke_1dp_55);
                            }
                        }

                        @Override
                        public ViewDataBinding getBinding() {
                            return getSelectableBinding();
                        }

                        public SelectableItemBinding getSelectableBinding() {
                            return (SelectableItemBinding) super.getBinding();
                        }

                        @Override
                        public void doClick(View v) {
                            super.doClick(v);

                            notifyDataSetChanged();
                            if (null != reasonDialog) {
                                reasonDialog.dismiss();
                            }

                            selectedPosition = position;
                            // Positions index into reasonNames, and the chosen name is also shown
                            // in tvSixth.
                            if (position >= 0 && position < reasonNames.size()) {
                                selectedReason = reasonNames.get(position);
                                UpdateApplyActivity.this.binding.tvSixth.setText(selectedReason);
                            }
                        }
                    };
                }

            };
            MyRecyclerView list = (MyRecyclerView) reasonDialog.findViewById(R.id.rv_list);
            list.setNestedScrollingEnabled(false);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);
        }
        // Unlike the status dialog, the list is set on every call, so a newer reasonNames is shown
        // on the next open. A null list is passed on as is.
        reasonAdapter.setItems(names);
        reasonDialog.showDialog();
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_apply_refund));
        // Images are shown three per row, and the picker adapter is capped at six.
        binding.rvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvImages.setNestedScrollingEnabled(false);
        imageAdapter = new MultiPicAdapter(getContext());
        imageAdapter.setMaxCount(6);
        binding.rvImages.setAdapter(imageAdapter);

        binding.tvLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
            }
        });
    }

    @Override
    protected void initData() {
        // Without details or goods the screen cannot be filled, so it shows the missing-order
        // message and closes before any request starts.
        refundDetails = (RefundDetailsEntity) getIntent().getSerializableExtra("subOrder");
        if (null == refundDetails || ListUtils.isEmpty(refundDetails.getGoods())) {
            ToastUtils.show(getString(R.string.sharemall_lack_order_parameters));
            finish();
            return;
        }
        imageUploader = new ImageUploadPresenter(this);
        // Binds the first goods entry and the shop name. getOrderSku is read separately below for
        // the price and the id and must have a first entry.
        binding.setOrderSkus(refundDetails.getGoods().get(0));
        binding.setShopName(refundDetails.getShop().getName());
        binding.setRefundDetails(refundDetails);
        selectedReason = refundDetails.getBec_type();
        // A state of 0 shows "not received"; any other value shows "received". The shown state is
        // the one sent unless the user picks another.
        selectedStatusIndex = refundDetails.getState() == 0 ? 0 : 1;
        logisticStatus = getString(refundDetails.getState() == 0 ? R.string.sharemall_goods_not_received : R.string.sharemall_goods_received);
        binding.tvSecond.setText(logisticStatus);

        // Earlier refund images become picker items whose path is their URL. They therefore go
        // through the upload on confirm unless the picker replaces them.
        if (refundDetails.getMeRefundImgs() != null) {
            selectedImages = new ArrayList<ImageItem>();
            List<String> urls = new ArrayList<>();
            for (RefundDetailsEntity.RefundImgsBean bCImgsBean : refundDetails.getMeRefundImgs()) {
                ImageItem item = new ImageItem();
                item.path = bCImgsBean.getImg_url();
                urls.add(item.path);
                selectedImages.add(item);
            }
            imageAdapter.setItems(urls);
            imageAdapter.notifyDataSetChanged();
        }

        // Shows the subtotal with a fixed zero-postage text until the postage request replaces
        // both amounts.
        binding.tvFifth.setText(getString(R.string.sharemall_format_refund_price_describe,
                MoneyUtils.format(refundDetails.getOrderSku().get(0).getSub_total()),
                "\u00a50.00"));
        // Both requests start together with no ordering between them. Each result updates only its
        // own fields and views.
        loadRefundPrice(refundDetails.getOrderSku().get(0).getId());
        loadRefundReasons();
    }

    /**
     * Fetches the refund price and postage for the given SKU id. On success the price label and
     * the description are set from the result. On a failing errcode only a toast is shown, and
     * refundPrice keeps its earlier value.
     */
    private void loadRefundPrice(String id) {
        showWarning("");
        ApiClient.create(OrderApi.class).getRefundPostage(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getErrorMessage());
                    }

                    public void handlePrice(BaseData<RefundPriceEntity> result) {
                        if (result.getErrcodeJugde() == 0) {
                            RefundPriceEntity entity = result.getData();
                            // A missing entity or an empty refund_price falls back to the SKU
                            // subtotal. For example, no entity and a subtotal of "30.00" gives
                            // 30.0.
                            if (null == entity || ListUtils.isEmpty(entity.getRefund_price())) {
                                refundPriceText = refundDetails.getOrderSku().get(0).getSub_total();
                            }else {
                                refundPriceText = entity.getRefund_price();
                            }
                            // Postage is null when no entity came back, and that null is passed to
                            // MoneyUtils.format as is.
                            postageText = null == entity ? null : entity.getPostage();
                            // refundPriceText must parse as a number; non-numeric text makes
                            // parseDouble throw NumberFormatException.
                            refundPrice = Double.parseDouble(refundPriceText);
                            binding.tvLabel.setText(MoneyUtils.format(refundPrice));
                            binding.tvFifth.setText(getString(R.string.sharemall_format_refund_price_describe,
                                    MoneyUtils.format(refundPrice),
                                    MoneyUtils.format(postageText)));
                        } else {
                            showToast(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePrice((BaseData<RefundPriceEntity>) o);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only two result pairs are handled: result 1004 with request 100 reads
        // "extra_result_items", and result 1005 with request 1003 reads "extra_image_items".
        // Either pair replaces selectedImages and the grid. Any other pair, or a null intent,
        // leaves both as they were.
        switch (resultCode) {
            case 1004:
                if (data != null && requestCode == 100) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (null != selectedImages) {
                        imageAdapter.setItems(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages));
                    }
                }
                break;
            case 1005:
                if (data != null && requestCode == 1003) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    if (null != selectedImages) {
                        imageAdapter.setItems(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages));

                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both dialogs send their close button here, so a close tap dismisses whichever dialogs
        // exist.
        if (v.getId() == R.id.tv_close) {
            if(null != logisticStatusDialog){
                logisticStatusDialog.dismiss();
            }

            if (null != reasonDialog){
                reasonDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imageUploader is null when initData finished early, hence the check before releasing it.
        if (null != imageUploader) {
            imageUploader.onDestroy();
        }
    }
}
