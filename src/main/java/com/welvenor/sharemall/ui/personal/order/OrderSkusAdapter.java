/*
 * Shows the SKU lines of one order in a single item layout. Two flags set by the constructor
 * adjust each row while it is bound, and the optional listener receives every click on a row
 * together with its entity.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.OrderSkuItemBinding;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public class OrderSkusAdapter extends BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> {

    /**
     * Null when the one-argument constructor is used. In that case clicks get only the base
     * handling.
     */
    private OnSkusClickListener listener;

    public interface OnSkusClickListener {
        void onSkusClick(View view, OrderSkusEntity entity);
    }

    /**
     * When true, each bind ends by setting the binding's position variable to 0.
     */
    private boolean hideGoodsCount;

    /**
     * Bound to the layout's canApplyRefund variable on every bind. It is false unless the
     * four-argument constructor sets it.
     */
    private boolean showBuyAgain;

    public OrderSkusAdapter(Context context) {
        super(context);
    }

    public OrderSkusAdapter(Context context, OnSkusClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public OrderSkusAdapter(Context context, boolean hideGoodsCount, boolean showBuyAgain, OnSkusClickListener listener) {
        super(context);
        this.hideGoodsCount = hideGoodsCount;
        this.showBuyAgain = showBuyAgain;
        this.listener = listener;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_order_skus_goods;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding b) {
        return new BaseViewHolder<OrderSkusEntity>(b) {
            @Override
            public void bind(OrderSkusEntity item) {
                ((OrderSkuItemBinding) getBinding()).setCanApplyRefund(showBuyAgain);
                // canApplyRefund is set before the base bind and position after it, so the
                // position written here is the last value the binding receives.
                super.bind(item);
                if (hideGoodsCount)
                    ((OrderSkuItemBinding) getBinding()).setPosition(0);
            }

            @Override
            public OrderSkuItemBinding getBinding() {
                return (OrderSkuItemBinding) super.getBinding();
            }

            @Override
            public void doClick(View view) {
                super.doClick(view);
                // Every click on the row goes to the listener together with the entity at the
                // holder's current position.
                if (listener != null)
                    listener.onSkusClick(view, getItem(position));
            }
        };
    }
}
