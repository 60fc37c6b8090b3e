/*
 * Lists, in a two-column grid and page by page, the gift packages that make the user a VIP, and
 * offers an invite-share button. initData starts loading through the list's refresh, with the
 * activity set as the list's loading listener. loadData asks for the page at pageIndex and hands a
 * successful page to showPage. updateNoMore runs after an error or after completion, so each
 * request ends the list's loading state. Tapping a gift opens its detail screen by item_id.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.databinding.MineGrowthBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Become a VIP: the gift packages whose purchase makes the user a member (the same "4" gift list
 * as the VIP tab), each opening its gift detail, and a button to share the invitation poster.
 */
public class VipUpgradeActivity extends BaseSkinXRecyclerActivity<MineGrowthBinding, VIPGiftEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_upgrade_gift;
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvNowShare.setOnClickListener(this);
        recyclerView = binding.rvContent;
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Pull-to-refresh and load-more events come back to this activity.
        recyclerView.setLoadingListener(this);
        // The adapter is stored in the inherited adapter field and set on the list in one step, so
        // the paging code and the rows use the same adapter.
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<VIPGiftEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_upgrade_vip_goods;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VIPGiftEntity>(binding) {
                    @Override
                    public int getDataVariableId() {
                        return BR.entity;
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // position is the holder's bound row. Its item_id is passed under the
                        // "item_id" key that the detail screen reads.
                        IntentUtils.startWithParam(getContext(), VIPGiftDetailActivity.class, "item_id", getItem(position).getItem_id());
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        // Loading starts through refresh rather than a direct loadData call, so the first page
        // goes through the list's own refresh handling.
        recyclerView.refresh();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_now_share) {
            // Opens the share screen with shareType "1" and the invite-friend title.
            IntentUtils.startActivityWithExtras(getContext(), VIPShareActivity.class, "shareType", "1", "title", getString(R.string.sharemall_vip_invite_friend));
        }
    }

    @Override
    protected void loadData() {
        // The page parameter comes from PageUtils for the current pageIndex, with the shared page
        // size.
        ApiClient.create(VipMemberApi.class).getGiftList(PageUtils.getPageParam(pageIndex), PageUtils.PAGE_SIZE, "4")
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<VIPGiftEntity>>>ioToMain())
                .compose(this.<BaseData<ShareMallPageEntity<VIPGiftEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<VIPGiftEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                        // onComplete does not follow an error, so the loading state is also ended
                        // here.
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<VIPGiftEntity>> baseData) {
                        if (baseData.getErrcode() == 0) {
                            showPage(baseData.getData());
                        } else {
                            // An errcode other than 0 shows the server message; onComplete still
                            // calls updateNoMore afterwards.
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }
}
