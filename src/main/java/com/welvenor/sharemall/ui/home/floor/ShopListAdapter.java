/*
 * Recycler adapter for shop entries. Each row uses the home store item layout and a
 * ShopViewHolder, which is given this adapter so a click can look up the tapped store by position.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;

class ShopListAdapter extends BaseRecyclerAdapter<StoreEntity, BaseViewHolder> {

    ShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_home_store;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new ShopViewHolder(this, binding);
    }
}
