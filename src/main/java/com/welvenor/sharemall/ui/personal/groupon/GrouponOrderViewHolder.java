/*
 * Binds one groupon order row. Each bind builds a fresh vertical list of the order's goods with a
 * divider, and tapping a good opens the order details screen. The row's two function buttons are
 * handed to the host fragment's listener, and the store name opens the store screen. Everything
 * the holder needs (context, listener, the fragment's order adapter) is reached through the
 * adapter's fragment field.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.databinding.OrderSummaryBinding;
import com.welvenor.sharemall.ui.personal.order.MineOrderDetailsActivity;
import com.welvenor.sharemall.ui.personal.order.OrderSkusAdapter;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.sharemall.widget.divider.DividerItemDecoration;
import com.welvenor.sharemall.widget.divider.DividerStyle;

class GrouponOrderViewHolder extends BaseViewHolder<OrderDetailedEntity> {

    final GrouponOrderAdapter orderAdapter;
    /**
     * Copy of position taken at bind time. The sku click listener created in bind reads it
     * later to find its order.
     */
    int position2;

    GrouponOrderViewHolder(GrouponOrderAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.orderAdapter = adapter;
    }

    @Override
    public void bind(OrderDetailedEntity item) {
        this.position2 = position;
        RecyclerView recyclerView = getItemBinding().goodsRecycler;
        // With nested scrolling off, the inner goods list leaves scrolling to the outer order
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(orderAdapter.
                fragment.getContext()));
        // Holders are recycled, so the divider is added only while the list has no decoration.
        // Without this check every rebind would stack one more divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            // The divider is 1dp high and inset 16dp on both the left and the right.
            recyclerView.addItemDecoration(new DividerItemDecoration(new DividerStyle()
                    .setColor(Color.parseColor("#eeeeee"))
                    .setDividerHeight(DensityUtils.dp2px(1.0F))
                    .setRightOffset(DensityUtils.dp2px(16.0F))
                    .setLeftOffset(DensityUtils.dp2px(16.0F))));
        }

        // A new goods adapter is created on every bind. Its click handler finds the order from
        // position2 and the fragment's adapter, not from the item given to bind, and opens the
        // details screen with the order's main order id.
        BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> adapter =
                new OrderSkusAdapter(orderAdapter.fragment.getContext(), true, false,
                        new OrderSkusAdapter.OnSkusClickListener() {
                            @Override
                            public void onSkusClick(View view, OrderSkusEntity skusEntity) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderDetailsId",
                                        ((OrderDetailedEntity) orderAdapter.
                                                fragment.adapter.
                                                getItem(position2)).getMain_order_id());
                                IntentUtils.startActivity(orderAdapter.fragment.getContext(),
                                        MineOrderDetailsActivity.class, bundle);
                            }
                        });
        recyclerView.setAdapter(adapter);
        // The goods come from the adapter's item at this position and are set before the base bind
        // runs.
        adapter.setItems(((OrderDetailedEntity) orderAdapter.getItem(position)).getGoods());
        super.bind(item);
    }

    @Override
    public ViewDataBinding getBinding() {
        return getItemBinding();
    }

    /**
     * Casts the base binding to the order row's binding type. getBinding returns the same object,
     * so both accessors give one binding.
     */
    public OrderSummaryBinding getItemBinding() {
        return (OrderSummaryBinding) super.getBinding();
    }

    @Override
    public void doClick(View view) {
        // The base click handling runs first, and then the clicked view's id chooses the action.
        super.doClick(view);
        int id = view.getId();
        // Both function buttons pass the row's whole order entity to the listener, and nothing
        // happens when no listener was set.
        if (id == R.id.tv_order_function1) {
            if (orderAdapter.fragment.listener != null) {
                orderAdapter.fragment.listener
                        .onOrderFunction1((OrderDetailedEntity) orderAdapter.getItem(position));
            }
        } else if (id == R.id.tv_order_function2) {
            if (orderAdapter.fragment.listener != null) {
                orderAdapter.fragment.listener
                        .onOrderFunction2((OrderDetailedEntity) orderAdapter.getItem(position));
            }
        } else if (id == R.id.tv_store_name) {
            // The store link uses the shop id of the first main order. An empty or null id does
            // nothing.
            if (!TextUtils.isEmpty(((OrderDetailedEntity) orderAdapter
                    .getItem(position)).getMainOrders().get(0).getShop_id())) {
                IntentUtils.startActivity(orderAdapter.fragment.getContext(),
                        StoreDetailActivity.class, "store_id",
                        ((OrderDetailedEntity) orderAdapter
                                .getItem(position)).getMainOrders().get(0).getShop_id());
            }
        }
    }
}
