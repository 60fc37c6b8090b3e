/*
 * Supplies the rows of the groupon order list. Every row uses the same order item layout and is
 * bound by a GrouponOrderViewHolder that keeps a reference back to this adapter, and through its
 * fragment field reaches the fragment's context, listener and adapter. Tapping the empty view
 * posts a switch to the home tab and clears the activity stack.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.widget.XERecyclerView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;

import org.greenrobot.eventbus.EventBus;

class GrouponOrderAdapter extends BaseRecyclerAdapter<OrderDetailedEntity, BaseViewHolder> {

    /**
     * View holders read the host fragment's context, action listener and order adapter through
     * this field.
     */
    final GrouponOrderFragment fragment;

    GrouponOrderAdapter(GrouponOrderFragment fragment,
                                 Context context, XERecyclerView recyclerView, int empty) {
        super(context, recyclerView, empty);
        this.fragment = fragment;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_order;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new GrouponOrderViewHolder(this, binding);
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
        ActivityStack.getInstance().clearAll();
    }
}
