/*
 * List adapter for the group order screen. It keeps the owning fragment so each row's holder can
 * call deleteOrder and shareGroupon on it. Every view type uses one row layout, and each binding
 * is wrapped in an ExtensionGrouponOrderFragment$2$1 holder. A tap on the empty view switches to
 * the home tab and unwinds to the main screen.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.widget.XERecyclerView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;

import org.greenrobot.eventbus.EventBus;

class ExtensionGrouponOrderFragment$2 extends BaseRecyclerAdapter<ExtensionGroupEntity, BaseViewHolder> {
    final ExtensionGrouponOrderFragment fragment;

    ExtensionGrouponOrderFragment$2(ExtensionGrouponOrderFragment fragment, Context context, XERecyclerView recyclerView, int emptyRes) {
        super(context, recyclerView, emptyRes);

        this.fragment = fragment;
    }

    @Override
    public int getItemLayout(int viewType) {
        // The viewType is ignored, so every row uses this single layout.
        return R.layout.sharemall_item_order_extension_group;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new ExtensionGrouponOrderFragment$2$1(this, binding);
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        // Posts the tab switch for the home radio button first, then calls backToMain to return to
        // the main screen.
        EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
        ActivityStack.getInstance().backToMain();
    }
}
