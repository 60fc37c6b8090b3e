/*
 * Shows the cart as one flat list in which each store entry is followed by its goods, and picks a
 * layout by item type. Store rows get view type -1 and the store layout; every other row gets the
 * good layout. Holders are CartViewHolder instances that read rows back through getGood, getStore
 * and isGoodItem, and report changes to the GoodsDetailListener passed in. Tapping the empty view
 * posts a tab switch to the home tab.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsDetailListener;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends BaseRecyclerAdapter {
    GoodsDetailListener listener;

    public CartAdapter(Context context, @NonNull GoodsDetailListener listener) {
        super(context, null, R.layout.sharemall_item_shop_car_empty);
        this.listener = listener;
    }

    @Override
    public int getItemLayout(int viewType) {
        // -1 is the value getItemViewType returns for StoreEntity rows, so the two methods must
        // agree on it.
        if (viewType == -1) {
            return R.layout.sharemall_item_shop_cart_store;
        } else {
            return R.layout.sharemall_item_shop_cart_good;
        }
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position) {
        super.bindViewHolder(holder, position);
        if (holder.itemView != null) {
            // A long press on a good row opens the delete popup through onItemViewClick, while
            // store rows consume the press and do nothing. Returning true consumes the long press,
            // so a normal click does not also fire.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isGoodItem(position)) {
                        holder.onItemViewClick(v);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new CartViewHolder(this, binding);
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
    }

    public boolean isGoodItem(int position) {
        return getItem(position) instanceof GoodsDetailedEntity;
    }

    public GoodsDetailedEntity getGood(int position) {
        // getGood returns null for store rows, and getStore returns null for good rows.
        return isGoodItem(position) ? (GoodsDetailedEntity) super.getItem(position) : null;
    }

    public StoreEntity getStore(int position) {
        return !isGoodItem(position) ? (StoreEntity) super.getItem(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof StoreEntity ? -1 : super.getItemViewType(position);
    }

    /**
     * Goes through bindViewHolder so the long-press listener is attached on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }
}
