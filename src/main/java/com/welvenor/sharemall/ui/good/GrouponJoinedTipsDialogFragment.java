/*
 * Centered confirm dialog shown when joining a group-buy. Confirm fetches the team the user joined
 * for the goods item and opens the pay-result screen with that team, and cancel just closes the
 * dialog. Goods must be set with setGoods before confirm is tapped, because the request uses its
 * item id. The request is bound to the fragment's DESTROY event.
 */
package com.welvenor.sharemall.ui.good;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.ScreenUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.databinding.DialogConfirmTipsBinding;
import com.welvenor.sharemall.ui.good.order.PayResultActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GrouponJoinedTipsDialogFragment extends BaseDialogFragment<DialogConfirmTipsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_confirm_tips;
    }

    private GoodsDetailedEntity goods;

    public GrouponJoinedTipsDialogFragment setGoods(GoodsDetailedEntity goods) {
        this.goods = goods;
        return this;
    }

    @Override
    protected void initView() {
        binding.tvConfirm.setOnClickListener(v -> onJoinClick(v));
        binding.tvCancel.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Nothing is loaded up front; all work starts from the confirm button.
     */
    @Override
    protected void initData() {

    }

    private void onJoinClick(View view) {
        loadGrouponMember();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Builds the pay entity here from the reply's team_info, copying second and group_team_id, and
     * adds the goods title. errcode 0 with no data shows a no-order toast, and any other errcode
     * shows errmsg. onFail calls onComplete, so progress hides and the dialog closes on both
     * success and failure.
     */
    private void loadGrouponMember() {
        showProgress("");
        ApiClient.getService(GrouponApi.class).getJoinedTeam(goods.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<GrouponMemberEntity>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<GrouponMemberEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {
                                OrderPayEntity entity = new OrderPayEntity();
                                entity.setSecond(data.getData().getTeam_info().getSecond());
                                entity.setGroup_team_id(data.getData().getTeam_info().getGroup_team_id());
                                entity.setGoods_name(goods.getTitle());
                                PayResultActivity.launch(getContext(), entity);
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
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Width is 85% of the screen width, truncated to an int: a screen 1080 pixels wide
            // gives 918.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.85f);
            window.setAttributes(lp);
        }
    }
}
