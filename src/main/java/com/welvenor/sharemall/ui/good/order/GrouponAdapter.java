/*
 * Mixed list for the group-buy result page: a GrouponMemberEntity item is the header, and any
 * other entity is a goods row. Both kinds share GrouponItemHolder, which tells them apart by
 * binding type.
 */
package com.welvenor.sharemall.ui.good.order;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;

class GrouponAdapter extends BaseRecyclerAdapter<BaseEntity, BaseViewHolder> {
    final GrouponPayResultActivity activity;

    GrouponAdapter(GrouponPayResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getItemLayout(int viewType) {
        if (viewType == 10) {
            return R.layout.sharemall_layout_pay_result_top_groupon;
        }
        return R.layout.sharemall_item_groupon_goods;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new GrouponItemHolder(this, binding);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 10 selects the header layout in getItemLayout. Every other item returns 1 and
        // gets the goods layout.
        if (getItem(position) instanceof GrouponMemberEntity) {
            return 10;
        }
        return 1;
    }
}
