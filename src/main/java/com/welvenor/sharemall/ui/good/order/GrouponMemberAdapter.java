/*
 * Lists the group members inside the result header with one layout per member. The owning item
 * holder is kept so member holders can reach the activity and open its share dialog.
 */
package com.welvenor.sharemall.ui.good.order;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;

class GrouponMemberAdapter extends BaseRecyclerAdapter<GrouponMemberEntity.UserListBean, BaseViewHolder> {

    final GrouponItemHolder itemHolder;

    GrouponMemberAdapter(GrouponItemHolder itemHolder, Context context) {
        super(context);
        this.itemHolder = itemHolder;
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_groupon_member;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new GrouponMemberHolder(this, binding);
    }
}
