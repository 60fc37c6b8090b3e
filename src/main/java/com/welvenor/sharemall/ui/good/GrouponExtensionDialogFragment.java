/*
 * Bottom sheet dialog for extending a group-buy on one goods item. It binds the goods, loads
 * agreement text from the server and, when tvRemark is tapped, asks the server to extend the
 * group-buy and opens the pay-result screen with the returned order. setGoods must be called
 * before the dialog is shown: without goods nothing is loaded or bound, and the tap reads the item
 * id of that field. Both requests show a progress view and are bound to the fragment's DESTROY
 * event, so a result that arrives after destruction is dropped.
 */
package com.welvenor.sharemall.ui.good;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.databinding.GoodsImageBinding;
import com.welvenor.sharemall.ui.good.order.PayResultActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GrouponExtensionDialogFragment extends BaseDialogFragment<GoodsImageBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_groupon_extension;
    }

    /**
     * Supplied through setGoods, which returns this so the call can be chained while the dialog is
     * built.
     */
    private GoodsDetailedEntity goods;

    public GrouponExtensionDialogFragment setGoods(GoodsDetailedEntity goods) {
        this.goods = goods;
        return this;
    }

    @Override
    protected void initView() {
        binding.tvRemark.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initData() {
        if (goods != null) {
            loadAgreement();
            binding.setGoods(goods);
        }
    }

    /**
     * Requests agreement 38 and renders its HTML content into tvConfirm. A nonzero errcode shows
     * errmsg, and a null body leaves the text as laid out. Progress is hidden both on failure and
     * on completion.
     */
    protected void loadAgreement() {
        showProgress("");
        ApiClient.getService(ApiService.class).getAgreement(38)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<AgreementEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {

                                // From API 24 the flag form of Html.fromHtml is used, because
                                // older releases only have the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.tvConfirm.setText(Html.fromHtml(data.getData().getContent(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    binding.tvConfirm.setText(Html.fromHtml(data.getData().getContent()));
                                }
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void onConfirmClick(View view) {
        createGrouponOrder();
    }

    /**
     * Progress is hidden and the dialog dismissed on completion. onFail calls onComplete, so a
     * failed request also closes the dialog.
     */
    private void createGrouponOrder() {
        showProgress("");
        ApiClient.getService(GrouponApi.class).extendGroupon(goods.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<OrderPayEntity>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<OrderPayEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {
                                // The returned order is given the goods title as its name before
                                // the pay-result screen opens.
                                data.getData().setGoods_name(goods.getTitle());
                                PayResultActivity.launch(getContext(), data.getData());
                            } else {
                                ToastUtils.show(R.string.sharemall_not_order_data);
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                        dismiss();
                    }
                });
    }

    @Override
    public int getTheme() {
        return R.style.sharemall_CustomDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            return;
        }
        // Anchors the window to the bottom at full screen width. getDialog is null when the
        // fragment is not shown as a dialog, hence the early return.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
