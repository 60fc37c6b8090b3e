/*
 * Holder for one shop row. Binding is left to the base class, and a click opens the store detail
 * screen for the row's store.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.databinding.ViewDataBinding;
import android.support.v4.util.Pair;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;

class ShopViewHolder extends BaseViewHolder<StoreEntity> {

    /**
     * Kept so doClick can read this row's store through getItem at the holder's position.
     */
    final ShopListAdapter adapter;

    ShopViewHolder(ShopListAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }

    @Override
    public void bind(StoreEntity item) {
        super.bind(item);
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Launches from the activity on top of ActivityStack and passes the store id. It also
        // pairs the store picture and name views with the transition name strings, so the target
        // screen can animate them as shared elements.
        IntentUtils.startActivity(ActivityStack.getInstance().currentActivity(), StoreDetailActivity.class,
                new BundleBuilder().putAndBuild("store_id", adapter.getItem(position).getId())
                , new Pair(getBinding().getRoot().findViewById(R.id.iv_store_pic), ResourceUtils.getString(R.string.transition_store))
                , new Pair(getBinding().getRoot().findViewById(R.id.tv_store_name), ResourceUtils.getString(R.string.transition_store_name)));
    }
}
