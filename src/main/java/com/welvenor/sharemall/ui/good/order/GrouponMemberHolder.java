/*
 * Binds one member avatar. A member with no group_team_id is the open slot the result page
 * appends, so it shows an add icon and opens the share dialog when its image is tapped.
 */
package com.welvenor.sharemall.ui.good.order;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.GrouponMemberItemBinding;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;

class GrouponMemberHolder extends BaseViewHolder<GrouponMemberEntity.UserListBean> {
    final GrouponMemberAdapter adapter;

    GrouponMemberHolder(GrouponMemberAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }

    @Override
    public void bind(GrouponMemberEntity.UserListBean t) {
        super.bind(t);
        // The add icon is applied after the default binding so that it is the image left showing.
        if (TextUtils.isEmpty(t.getGroup_team_id())) {
            getItemBinding().avatarView.setImageResource(R.mipmap.sharemall_ic_add);
        }
    }

    @Override
    public ViewDataBinding getBinding() {
        return getItemBinding();
    }

    public GrouponMemberItemBinding getItemBinding() {
        return (GrouponMemberItemBinding) super.getBinding();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // 空位点击分享
        if (TextUtils.isEmpty(adapter.getItem(position).getGroup_team_id()) && v.getId() == R.id.iv_image) {
            adapter.itemHolder.adapter.activity.showShareDialog();
        }
    }
}
