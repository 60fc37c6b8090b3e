/*
 * One row of the group order list, holding the owning adapter so clicks can reach the fragment
 * that loads, deletes and shares orders. doClick sends each click by view id. The first function
 * button asks for confirmation before calling deleteOrder. The second function button shares the
 * order. The store name opens the store detail screen when a shop id exists. Any other clicked
 * view opens the order detail screen and passes the entity in a Bundle.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.GroupOrderBinding;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;

import java.io.Serializable;

class ExtensionGrouponOrderFragment$2$1 extends BaseViewHolder<ExtensionGroupEntity> {
    /**
     * Gives access both to the row's item, through getItem(position), and to the fragment that
     * carries out the actions.
     */
    final ExtensionGrouponOrderFragment$2 adapter;

    ExtensionGrouponOrderFragment$2$1(ExtensionGrouponOrderFragment$2 adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }


    /**
     * Runs only from the dialog's confirm listener, and looks the item up by position when it
     * runs, not when the dialog opened.
     */
    private void onDeleteConfirmed(View view) {
        adapter.fragment.deleteOrder(adapter.getItem(position));
    }

    @Override
    public ViewDataBinding getBinding() {
        return getItemBinding();
    }

    /**
     * Narrows the base binding to the row's generated binding type; getBinding delegates here, so
     * both return the same object.
     */
    public GroupOrderBinding getItemBinding() {
        return (GroupOrderBinding) super.getBinding();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_order_function1) {
            new ConfirmDialog(adapter.fragment.getContext())
                    .setMessage(adapter.fragment.getString(R.string.sharemall_confirm_delete))
                    .setConfirmListener(view -> onDeleteConfirmed(view)).show();
        } else if (v.getId() == R.id.tv_order_function2) {
            adapter.fragment.shareGroupon(adapter.getItem(position));
        } else if (v.getId() == R.id.tv_store_name) {
            // Navigation is skipped when the shop id is null or empty, because TextUtils.isEmpty
            // is true for both.
            if (!TextUtils.isEmpty(adapter.getItem(position).getItem().getShop_id()))
                IntentUtils.startActivity(adapter.fragment.getContext(), StoreDetailActivity.class, "store_id",
                        adapter.getItem(position).getItem().getShop_id());
        } else {
            // The entity is cast to Serializable, so its class must implement it or the cast
            // throws ClassCastException. It is stored under "groupDetailed" for the detail screen
            // to read.
            Bundle bundle = new Bundle();
            bundle.putSerializable("groupDetailed", (Serializable) adapter.getItem(position));
            IntentUtils.startActivityWithBundle(adapter.fragment.getContext(), ExtensionGrouponDetailedActivity.class, bundle);
        }
    }
}
