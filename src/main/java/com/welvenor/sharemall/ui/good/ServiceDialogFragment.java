/*
 * Bottom sheet dialog that lists the service entries of one goods item. initView sets up the list
 * and its adapter, and initData fills the list from the goods given to setGoods. With no goods the
 * list stays empty. The close icon and the confirm button both just dismiss.
 */
package com.welvenor.sharemall.ui.good;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.databinding.ParamDialogBinding;

public class ServiceDialogFragment extends BaseDialogFragment<ParamDialogBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_good_detail_param;
    }

    private GoodsDetailedEntity goods;

    public ServiceDialogFragment setGoods(GoodsDetailedEntity goods) {
        this.goods = goods;
        return this;
    }

    @Override
    protected void initView() {
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Nested scrolling is turned off so the list does not pass its scrolls to a scrolling
        // parent.
        binding.rvParam.setNestedScrollingEnabled(false);
        binding.rvParam.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is stored in the field here, so initData needs initView to have run first.
        binding.rvParam.setAdapter(adapter = new BaseRecyclerAdapter<GoodsDetailedEntity.MeNaturesBean, BaseViewHolder>(getContext()) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_service;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                // The anonymous holder adds nothing, so each entry is bound by BaseViewHolder
                // alone.
                return new BaseViewHolder(binding) {

                };
            }
        });
    }

    @Override
    protected void initData() {
        if (goods != null) {
            adapter.setItems(goods.getMeNatures());
        }

    }

    private BaseRecyclerAdapter<GoodsDetailedEntity.MeNaturesBean, BaseViewHolder> adapter;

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
            // Anchored to the bottom at full screen width, the same as the extension dialog.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
