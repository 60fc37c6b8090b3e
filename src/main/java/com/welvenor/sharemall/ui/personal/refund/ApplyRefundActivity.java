/*
 * Collects an after-sales request for one item of an order. initData reads the order, the item
 * index and the refund type from the intent, then loads the refund reasons and the refund price
 * from OrderApi. The user picks a cargo status and a reason in two dialogs that are built on first
 * use, may attach images, and taps confirm. doClick validates and submits at once when there are
 * no images; otherwise it starts an image upload whose showList callback submits with the returned
 * URLs. Type 1 posts applyMoneyRefund and any other type posts addRefund, and a success opens
 * RefundApplySuccessActivity and finishes.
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
import com.welvenor.baselibrary.utils.FloatUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.databinding.RefundBinding2;
import com.welvenor.sharemall.databinding.SelectableItemBinding;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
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

public class ApplyRefundActivity extends BaseSkinActivity<RefundBinding2> implements View.OnClickListener, ShareContract.ShareView {

    private int refundPosition;  // 第几个商品的售后申请
    /**
     * Read from the intent in initData. Every later step indexes its goods list with
     * refundPosition, so both must describe the same order.
     */
    private OrderDetailedEntity orderDetail;

    /**
     * Set only in onActivityResult. When it is null or empty, confirm submits straight away with
     * null images and skips the upload.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * -1 means no cargo status has been chosen. 0 is not received and 1 is received, matching the
     * order in which statusList is built. It is sent as the receive status of goods refunds and is
     * checked by validateRefund.
     */
    private int statusIndex = -1;
    /**
     * -1 until a reason is tapped. It only drives the selected icon in the reason dialog; the
     * submitted value is selectedReason.
     */
    private int reasonIndex = -1;
    /**
     * initData overwrites this with the refund_status extra, which defaults to -1. Any value other
     * than 1 then follows the goods-return path.
     */
    private int refundType = 1; // 售后类型：1 仅退款，其他 退货退款

    private ImageUploadPresenter imageUploader;
    private MultiPicAdapter imageAdapter;

    /**
     * Rebuilt on every tap of the status row. The status dialog's row clicks read this field when
     * they copy the label into tvSecond.
     */
    private List<String> statusList;
    private String selectedStatus; // 选中的货物状态
    /**
     * Null until a reason row is tapped, and validateRefund rejects it while it is empty.
     */
    private String selectedReason; // 选中的退款原因
    private ApplyRefundStatusDialog statusDialog;
    private ApplyRefundStatusDialog reasonDialog;
    /**
     * Assigned when the reason dialog is first built. Reasons that load before then are only kept
     * in reasonList and are handed over when the dialog opens.
     */
    private BaseRecyclerAdapter<String, BaseViewHolder> reasonAdapter;

    private List<String> reasonList; // 退款原因列表
    /**
     * Zero until loadRefundPrice answers. It then holds the server figure or the whole order
     * amount, and it is sent as a string, e.g. 12.5 becomes "12.5".
     */
    private double refundPrice; // 退回金额
    /**
     * Used only for the tvFifth description text and never submitted.
     */
    private String postage;

    /**
     * Fetches the reason entities with argument 0 and keeps only their names in a new reasonList.
     * If the reason dialog already exists, its adapter is refreshed in place. A null or empty
     * result leaves reasonList as it was.
     */
    private void loadRefundReasons() {
        ApiClient.createApi(OrderApi.class)
                .getRefundReasons(0)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<RefundReasonEntity>>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<List<RefundReasonEntity>> data) {
                        // This call checks getErrcode, while the submit and price calls check
                        // getErrcodeJugde. Any non-zero code shows the server's message.
                        if (data.getErrcode() == 0) {
                            if (null != data.getData() && !data.getData().isEmpty()) {
                                reasonList = new ArrayList<>();
                                for (RefundReasonEntity reasonEntity : data.getData()) {
                                    reasonList.add(reasonEntity.getName());
                                }
                                if (null != reasonAdapter) {
                                    reasonAdapter.setItems(reasonList);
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
                });
    }

    /**
     * Money-only refund. It posts the item id, reason, remark, amount and image URLs, with the
     * URLs null when no images were picked. On success it opens the success screen with the first
     * tip string and then finishes, so this form cannot be submitted a second time.
     */
    private void submitMoneyRefund(String orderSkuId,
                                   String reason,
                                   String remark,
                                   String amount,
                                   List<String> imags) {
        // Progress is shown before the request, and updateNoMore runs on success and on
        // completion.
        showProgress("");
        ApiClient.createApi(OrderApi.class)
                .applyMoneyRefund(orderSkuId, reason, remark, amount, imags)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // Errors in the envelope show the server's message, while transport
                        // failures reach onFail and show the exception's message.
                        if (data.getErrcodeJugde() == 0) {
                            updateNoMore();
                            IntentUtils.startActivity(getContext(), RefundApplySuccessActivity.class, "refundTip",
                                    getString(R.string.sharemall_refund_apply_success));
                            finish();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * Checks, in order, that the item id is present, that a reason was chosen, and that an item
     * with status 2 has a cargo status of 0 or 1. The first failure shows its toast and returns
     * false. remark, amount, imags and returnGoodType are accepted but not inspected.
     */
    private boolean validateRefund(String orderSkuId,
                                   String reason,
                                   String remark,
                                   String amount,
                                   List<String> imags,
                                   int returnGoodType,
                                   int receiveGoodStatus) {

        if (ListUtils.isEmpty(orderSkuId)) {
            ToastUtils.show(getString(R.string.sharemall_lack_order_parameters));
            return false;
        }
        if (ListUtils.isEmpty(reason)) {
            ToastUtils.show(getString(R.string.sharemall_please_select_back_money_reason));
            return false;
        }
        // Example: an item with status 2 and no status picked (statusIndex -1) fails here, while 0
        // or 1 passes. Items with any other status skip this check entirely.
        if (orderDetail.getGoods().get(refundPosition).getStatus() == 2
                && (receiveGoodStatus < 0 || receiveGoodStatus > 1)) {
            ToastUtils.show(getString(R.string.sharemall_please_select_cargo_status));
            return false;
        }
        return true;
    }

    /**
     * Goods-return refund. returnGoodType goes as the refund type and receiveGoodStatus as the state.
     * On success it finishes with a different tip string from the money-only path.
     */
    private void submitGoodsRefund(String orderSkuId,
                                   String reason,
                                   String remark,
                                   String amount,
                                   List<String> imags,
                                   int returnGoodType,
                                   int receiveGoodStatus) {
        // The status index is sent as its decimal string, so an index of 1 goes as "1".
        // returnGoodType is passed through unchanged.
        showProgress("");
        ApiClient.createApi(OrderApi.class)
                .addRefund(orderSkuId,
                        reason,
                        remark,
                        amount,
                        imags,
                        returnGoodType,
                        String.valueOf(receiveGoodStatus))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        if (data.getErrcodeJugde() == 0) {
                            updateNoMore();
                            IntentUtils.startActivity(getContext(), RefundApplySuccessActivity.class, "refundTip",
                                    getString(R.string.sharemall_refund_apply_success2));
                            finish();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * Builds the dialog and its adapter only once, so the list passed on later calls is not used;
     * later calls only show the dialog again. Each row compares statusIndex with its position to
     * choose a filled or an outlined icon. A tap stores the position, copies the label into
     * tvSecond and closes the dialog.
     */
    private void showStatusDialog(List<String> list) {
        if (null == statusDialog) {
            statusDialog = ApplyRefundStatusDialog.create(
                    getContext(),
                    R.layout.sharemall_dialog_apply_refund_status);
            TextView title = (TextView) statusDialog.findViewById(R.id.tv_title);
            title.setText(getString(R.string.sharemall_cargo_status));
            // The close button is routed to onClick, which dismisses whichever of the two dialogs
            // has been built.
            statusDialog.findViewById(R.id.tv_close).setOnClickListener(this);

            BaseRecyclerAdapter<String, BaseViewHolder> adapter = new BaseRecyclerAdapter<String, BaseViewHolder>(getContext()) {
                @Override
                public int getItemLayout(int viewType) {
                    return R.layout.sharemall_item_select2;
                }

                @Override
                public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
                    return new BaseViewHolder(dataBinding) {
                        @Override
                        public void bind(Object o) {
                            super.bind(o);
                            // For a money-only refund on an order with status 2, binding a row
                            // resets statusIndex to 0. This matches the preset made in initData.
                            if (orderDetail.getStatus() == 2 && refundType == 1) {
                                statusIndex = 0; // 仅退款且订单状态为 2 时固定选中第一项
                            }
                            if (statusIndex == position) {
                                getBinding().selectedIcon.setImageResource(R.drawable.sharemall_radius_15dp_b52902);
                            } else {
                                getBinding().selectedIcon.setImageResource(R.drawable.sharemall_radius_20dp_ff_stroke_1dp_55);
                            }
                        }

                        @Override
                        public SelectableItemBinding getBinding() {
                            return (SelectableItemBinding) super.getBinding();
                        }

                        @Override
                        public void doClick(View v) {
                            super.doClick(v);
                            notifyDataSetChanged();
                            if (null != statusDialog) {
                                statusDialog.dismiss();
                            }
                            // statusIndex takes the position even when the bounds check below
                            // fails. In that case only the displayed label stays unchanged.
                            statusIndex = position;
                            // 取相应的数据，设置显示值
                            if (position >= 0 && position < statusList.size()) {
                                selectedStatus = statusList.get(statusIndex);
                                ApplyRefundActivity.this.binding.tvSecond.setText(selectedStatus);
                            }
                        }
                    };
                }
            };

            // Nested scrolling is turned off, and a vertical LinearLayoutManager lays out the
            // entries inside the dialog.
            MyRecyclerView rvList = (MyRecyclerView) statusDialog.findViewById(R.id.rv_list);
            rvList.setNestedScrollingEnabled(false);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setItems(list);
            rvList.setAdapter(adapter);
        }
        statusDialog.showDialog();
    }

    /**
     * Built once, like the status dialog; it shows the reasons loaded so far, and those that
     * arrive while it is open.
     */
    private void showReasonDialog(List<String> list) {
        if (null == reasonDialog) {
            reasonDialog = ApplyRefundStatusDialog.create(
                    getContext(),
                    R.layout.sharemall_dialog_apply_refund_status);
            TextView title = (TextView) reasonDialog.findViewById(R.id.tv_title);
            title.setText(getString(R.string.sharemall_back_money_reason2));
            reasonDialog.findViewById(R.id.tv_close).setOnClickListener(this);

            // The adapter is also stored in reasonAdapter so that loadRefundReasons can refresh it
            // when the reasons arrive after the dialog was built.
            BaseRecyclerAdapter<String, BaseViewHolder> adapter = reasonAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>(getContext()) {
                @Override
                public int getItemLayout(int viewType) {
                    return R.layout.sharemall_item_select2;
                }

                @Override
                public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
                    return new BaseViewHolder(dataBinding) {
                        @Override
                        public void bind(Object o) {
                            super.bind(o);
                            // The icon reflects reasonIndex, which changes only on a tap that
                            // falls inside reasonList.
                            if (reasonIndex == position) {
                                getBinding().selectedIcon.setImageResource(R.mipmap.sharemall_ic_refund_reason_select);
                            } else {
                                getBinding().selectedIcon.setImageResource(R.mipmap.sharemall_ic_refund_reason_unselect);
                            }
                        }

                        @Override
                        public SelectableItemBinding getBinding() {
                            return (SelectableItemBinding) super.getBinding();
                        }

                        @Override
                        public void doClick(View v) {
                            super.doClick(v);
                            notifyDataSetChanged();
                            if (null != reasonDialog) {
                                reasonDialog.dismiss();
                            }
                            // Unlike the status dialog, the index is stored only when the position
                            // is inside reasonList. reasonIndex and selectedReason therefore
                            // always change together.
                            if (position >= 0 && position < reasonList.size()) {
                                reasonIndex = position;
                                selectedReason = reasonList.get(position);
                                ApplyRefundActivity.this.binding.tvSixth.setText(selectedReason);
                            }
                        }
                    };
                }
            };

            MyRecyclerView rvList = (MyRecyclerView) reasonDialog.findViewById(R.id.rv_list);
            rvList.setNestedScrollingEnabled(false);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(adapter);
        }
        // This runs on every call, so each opening shows the reasonList passed in by doClick, even
        // after the dialog exists.
        reasonAdapter.setItems(list);
        reasonDialog.showDialog();
    }

    /**
     * Asks the server for the refundable amount and postage of one item. A missing entity or an
     * empty refund_price falls back to the whole order amount, and a missing postage becomes
     * "0.00". Example: refund_price "12.5" with no postage gives refundPrice 12.5, and the
     * description is formatted from 12.5 and 0.00.
     */
    private void loadRefundPrice(String orderSkuId) {
        showProgress("");
        ApiClient.createApi(OrderApi.class)
                .getRefundPostage(orderSkuId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<RefundPriceEntity>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showToast(exception.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<RefundPriceEntity> data) {
                        if (data.getErrcodeJugde() == 0) {
                            RefundPriceEntity refundPriceEntity = data.getData();
                            if (null == refundPriceEntity || ListUtils.isEmpty(refundPriceEntity.getRefund_price())) {
                                refundPrice = Double.parseDouble(orderDetail.getOrder_amount());
                            } else {
                                refundPrice = Double.parseDouble(refundPriceEntity.getRefund_price());
                            }

                            if (null == refundPriceEntity || ListUtils.isEmpty(refundPriceEntity.getPostage())) {
                                postage = "0.00";
                            } else {
                                postage = refundPriceEntity.getPostage();
                            }

                            // tvLabel shows the refund amount. tvFifth fills the format string
                            // with the amount and the postage, both passed through formatMoney.
                            binding.tvLabel.setText(FloatUtils.formatMoney(refundPrice));
                            binding.tvFifth.setText(getString(R.string.sharemall_format_refund_price_describe,
                                    FloatUtils.formatMoney(refundPrice),
                                    FloatUtils.formatMoney(postage)));
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * ShareView callback that shows the given text as a toast.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Second half of the image path: it receives the uploaded image URLs and submits with them. It
     * reads the same item, reason, remark and refundPrice as the direct path, and for goods
     * returns it sends type 1 and statusIndex as the receive status.
     */
    @Override
    public void showList(List<String> urls) {
        OrderSkusEntity orderSkusEntity = orderDetail.getGoods().get(refundPosition);
        if (refundType == 1) {
            submitMoneyRefund(
                    String.valueOf(orderSkusEntity.getId()),
                    selectedReason,
                    binding.etInput.getText().toString().trim(),
                    String.valueOf(refundPrice),
                    urls);
        } else {
            submitGoodsRefund(
                    String.valueOf(orderSkusEntity.getId()),
                    selectedReason,
                    binding.etInput.getText().toString().trim(),
                    String.valueOf(refundPrice),
                    urls,
                    1,
                    statusIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_apply_refund;
    }

    /**
     * Handles three views. The status row rebuilds the two-entry status list and opens its dialog,
     * the reason row opens the reason dialog with whatever reasons have loaded, and confirm
     * validates and then submits.
     */
    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.rl_logistic_status) { // 显示状态
            LogUtils.log("显示状态：" + statusIndex);
            // Entry 0 is not received and entry 1 is received. statusIndex refers to positions in
            // this order.
            statusList = new ArrayList<>();
            statusList.add(getString(R.string.sharemall_goods_not_received));
            statusList.add(getString(R.string.sharemall_goods_received));
            showStatusDialog(statusList);
        } else if (id == R.id.cl_refund_reason) {  // 显示原因
            LogUtils.log("显示原因：" + statusIndex);
            showReasonDialog(reasonList);
        } else if (id == R.id.tv_confirm) {   // 提交
            OrderSkusEntity orderSkusEntity = orderDetail.getGoods().get(refundPosition);
            if (refundType == 1) {
                // Both branches validate with the order amount, null images and type 1; they
                // differ only in which submit method they call.
                if (!validateRefund(
                        String.valueOf(orderSkusEntity.getId()),
                        selectedReason,
                        binding.etInput.getText().toString().trim(),
                        orderDetail.getOrder_amount(),
                        null,
                        1,
                        statusIndex)) {
                    return;
                }
                // Without images the request goes out here and returns. With images, control falls
                // through to the upload, and the submit happens later in showList.
                if (null == selectedImages || selectedImages.size() <= 0) {
                    submitMoneyRefund(
                            String.valueOf(orderSkusEntity.getId()),
                            selectedReason,
                            binding.etInput.getText().toString().trim(),
                            String.valueOf(refundPrice),
                            null);
                    return;
                }
            } else {
                if (!validateRefund(
                        String.valueOf(orderSkusEntity.getId()),
                        selectedReason,
                        binding.etInput.getText().toString().trim(),
                        orderDetail.getOrder_amount(),
                        null,
                        1,
                        statusIndex)) {
                    return;
                }
                if (null == selectedImages || selectedImages.size() <= 0) {
                    // The goods path sends returnGoodType 1 and the chosen cargo status index.
                    submitGoodsRefund(
                            String.valueOf(orderSkusEntity.getId()),
                            selectedReason,
                            binding.etInput.getText().toString().trim(),
                            String.valueOf(refundPrice),
                            null,
                            1,
                            statusIndex);
                    return;
                }
            }
            // 有图片时先上传，上传完成后在 showList 中提交
            imageUploader.submit(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages), true);
        }
    }

    /**
     * Sets the title and a three-column grid for the picked images, with the adapter capped at
     * six.
     */
    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_apply_refund));
        binding.rvImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvImages.setNestedScrollingEnabled(false);
        imageAdapter = new MultiPicAdapter(getContext());
        imageAdapter.setMaxCount(6);
        binding.rvImages.setAdapter(imageAdapter);
        binding.tvLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Reads the item index, the order and the refund type from the intent. refund_status defaults
     * to -1, which takes the goods path because only 1 means money-only. A missing order shows a
     * toast and finishes before anything else reads orderDetail. Otherwise it binds the item and
     * the first main order's shop name, then starts the reason and price loads.
     */
    @Override
    protected void initData() {
        refundPosition = getIntent().getIntExtra("refund_position", 0);
        orderDetail = (OrderDetailedEntity) getIntent().getSerializableExtra("order_entity");
        refundType = getIntent().getIntExtra("refund_status", -1);
        if (null == orderDetail) {
            ToastUtils.show(getString(R.string.sharemall_lack_order_info));
            finish();
            return;
        }
        // For a money-only refund on an order with status 2, the cargo status is preset to index 0
        // (not received) and shown in tvSecond, so validateRefund's status check can pass without
        // opening the dialog.
        if (orderDetail.getStatus() == 2 && refundType == 1) {
            statusIndex = 0;
            binding.tvSecond.setText(getString(R.string.sharemall_goods_not_received));
        }

        // The presenter gets this activity as its view, which is how showMessage and showList
        // receive upload results.
        imageUploader = new ImageUploadPresenter(this);

        binding.setOrderSkus(orderDetail.getGoods().get(refundPosition));
        binding.setShopName(orderDetail.getMainOrders().get(0).getShop().getName());
        loadRefundReasons();
        loadRefundPrice(String.valueOf(orderDetail.getGoods().get(refundPosition).getId()));
    }

    /**
     * Accepts images from two picker results: request 100 with result 1004 reads
     * extra_result_items, and request 1003 with result 1005 reads extra_image_items. Null data or
     * other codes return with selectedImages unchanged. A null extra clears selectedImages and
     * leaves the grid as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) { return; }
        if (resultCode == 1004 && requestCode == 100) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        } else if (resultCode == 1005 && requestCode == 1003) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        } else {
            return;
        }
        if (selectedImages == null) { return; }
        // The grid shows the converted list, while selectedImages keeps the picker items that are
        // later converted again for upload.
        imageAdapter.setItems(com.lzy.imagepicker.bean.ImageItemHelper.convert(selectedImages));
    }

    /**
     * The close buttons of both dialogs lead here. Each dialog that has been built is dismissed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            if (null != statusDialog) {
                statusDialog.dismiss();
            }
            if (null != reasonDialog) {
                reasonDialog.dismiss();
            }
        }
    }

    /**
     * Releases the upload presenter. It is still null if initData finished early because the order
     * was missing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != imageUploader) {
            imageUploader.onDestroy();
        }
    }
}
