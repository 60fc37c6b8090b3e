/*
 * Holder for both kinds of row in the group-buy result list. For the header it fills the member
 * grid, the order and a countdown that closes the page when it runs out. For goods rows it only
 * does the default bind. Clicks go to my orders, sharing, the home tab, more groups or a good's
 * detail page, and three of these also finish the activity.
 */
package com.welvenor.sharemall.ui.good.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.GrouponDetailBaseBinding;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.home.groupon.GrouponAreaActivity;
import com.welvenor.sharemall.ui.personal.groupon.MineGrouponActivity;
import com.welvenor.sharemall.widget.countdown.CountdownBinder;

import org.greenrobot.eventbus.EventBus;

class GrouponItemHolder extends BaseViewHolder<BaseEntity> {
    final GrouponAdapter adapter;

    GrouponItemHolder(GrouponAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }

    private void onCountdownEnd(CountdownView countdownView) {
        // Countdown expiry means the group time ran out, so the user is told and the result page
        // closes.
        ToastUtils.show(R.string.sharemall_groupon_overtime);
        adapter.activity.finish();
    }

    @Override
    public void bind(BaseEntity entity) {
        // Only the header row has a GrouponDetailBaseBinding, so the cast of entity to
        // GrouponMemberEntity below holds here.
        if (getBinding() instanceof GrouponDetailBaseBinding) {
            GrouponDetailBaseBinding detailBinding = (GrouponDetailBaseBinding) getBinding();
            GrouponMemberEntity groupMember = (GrouponMemberEntity) entity;
            if (!ListUtils.isEmpty(groupMember.getUser_list())) {
                // Column count follows the member count: 3 users, including any empty slot, give 3
                // columns, and 2 or fewer give 2. A new GrouponMemberAdapter is built on each
                // bind.
                detailBinding.memberRecycler.setLayoutManager(new GridLayoutManager(adapter.activity.getContext(), groupMember.getUser_list().size() > 2 ? 3 : 2));
                RecyclerView recycler = detailBinding.memberRecycler;
                BaseRecyclerAdapter memberAdapter = new GrouponMemberAdapter(this, adapter.activity.getContext());
                recycler.setAdapter(memberAdapter);
                memberAdapter.setItems(groupMember.getUser_list());
            }
            // Without a group team id, null is set as the order in the header.
            detailBinding.setOrderPay(adapter.activity.isNoGroupTeam() ? null : adapter.activity.orderPayEntity);

            detailBinding.countdownView.setOnCountdownEndListener(this::onCountdownEnd);
            CountdownBinder.getInstance().bind(detailBinding.countdownView, adapter.activity.orderPayEntity);
            // A rebind resumes from the time CountdownBinder kept in the entity; the first bind
            // uses second times 1000L, computed as a long, so large values do not overflow int; 90
            // becomes 90000.
            detailBinding.countdownView.start(adapter.activity.orderPayEntity.getMillisecond() > 0 ? adapter.activity.orderPayEntity.getMillisecond() : adapter.activity.orderPayEntity.getSecond() * 1000L);

            // The info block shows only when the list holds more than the header, that is, at
            // least one goods row.
            detailBinding.infoLayout.setVisibility(adapter.activity.adapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);

        }
        super.bind(entity);
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.ll_my_order) {// 查看我的订单
            IntentUtils.startActivity(adapter.activity.getContext(), MineGrouponActivity.class);
        } else if (view.getId() == R.id.tv_join) {// 分享
            // Sharing keeps the page open, so this branch returns before the finish at the end.
            adapter.activity.showShareDialog();
            return;
        } else if (view.getId() == R.id.tv_back_home) {
            EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));// 回首页
        } else if (view.getId() == R.id.tv_open_group) {// 开更多团
            IntentUtils.startActivity(adapter.activity.getContext(), GrouponAreaActivity.class);
        } else {
            // Any other tap on a goods row opens its detail page with item_id and keeps this page
            // open. Other taps on the header do nothing.
            if (adapter.getItem(position) instanceof GrouponGoodsListEntity) {
                IntentUtils.startActivity(adapter.context, GoodDetailPageActivity.class, "item_id", ((GrouponGoodsListEntity) adapter.getItem(position)).getItem_id());
            }
            return;
        }
        // Reached only from the my orders, back home and more groups branches.
        adapter.activity.finish();
    }
}
