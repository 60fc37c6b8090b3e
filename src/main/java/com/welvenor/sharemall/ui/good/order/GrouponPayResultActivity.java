/*
 * Shows the group-buy payment result: a header with the order, the team members and a countdown,
 * followed by a two-column grid of group-buy goods. The OrderPayEntity from the "order_entity"
 * extra is required, and without it the page closes. A refresh replaces pageEntity and loads in a
 * fixed chain: loadGoods, then loadTeamInfo from its onComplete, then showResult. Each onFail
 * calls onComplete, so the chain still reaches showResult after an error. The holders call back
 * into isNoGroupTeam, orderPayEntity and showShareDialog.
 */
package com.welvenor.sharemall.ui.good.order;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.FormatUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityPayResultBinding;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.personal.groupon.MineGrouponActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * @功能: 支付结果
 */

public class GrouponPayResultActivity extends BaseSkinXRecyclerActivity<ActivityPayResultBinding, BaseEntity> {


    /**
     * Order passed in by the intent. The holders read it directly for the header and the
     * countdown, so it must be set before the list binds.
     */
    OrderPayEntity orderPayEntity;
    /**
     * Header entity. It starts empty so a header is still inserted when there is no team or the
     * member request fails.
     */
    private GrouponMemberEntity groupMember = new GrouponMemberEntity();
    /**
     * Page filled across the goods and team requests. It is replaced on each refresh so old rows
     * do not carry over.
     */
    private PageEntity<BaseEntity> pageEntity;

    final boolean isNoGroupTeam() {
        // Decides both whether members are requested and whether the header shows the order.
        return TextUtils.isEmpty(orderPayEntity.getGroup_team_id());
    }

    private void showResult() {
        // The header goes in only when loadState is 0, always at index 0, where the span lookup
        // and view type expect it. total_pages rises by one with it; for example, 3 becomes 4.
        if (loadState == 0) {
            pageEntity.getList().add(0, groupMember);
            pageEntity.setTotal_pages(pageEntity.getTotal_pages() + 1);
        }
        showPage(pageEntity);
        updateNoMore();
    }

    private void loadTeamInfo() {
        // With no team there is nothing to ask for, so the header is shown with the current member
        // entity.
        if (isNoGroupTeam()) {
            showResult();
            return;
        }
        ApiClient.create(GrouponApi.class)
                .getTeamMembers(orderPayEntity.getGroup_team_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<GrouponMemberEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMsg());
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<GrouponMemberEntity> data) {
                        // A nonzero errcode leaves groupMember as it was, and the stream's
                        // completion still leads to showResult.
                        if (data.getErrcode() != 0) {
                            showToast(data.getErrmsg());
                            return;
                        }
                        if (data.getData() != null) {
                            groupMember = data.getData();
                            // Any left_number above zero appends exactly one blank UserListBean as
                            // an open slot. For example, left_number 2 still adds only one.
                            if (ListUtils.toInt(groupMember.getTeam_info().getLeft_number()) > 0) {
                                groupMember.getUser_list().add(new GrouponMemberEntity.UserListBean());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        showResult();
                    }
                });
    }

    private void loadGoods() {
        // Page size 10, with pageIndex passed as a string.
        ApiClient.create(GrouponApi.class)
                .getGrouponGoods(FormatUtils.valueOf(pageIndex), 10, "0", null, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<GrouponGoodsListEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMsg());
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<GrouponGoodsListEntity>> data) {
                        if (data.getErrcode() != 0) {
                            showToast(data.getErrmsg());
                            return;
                        }
                        // Goods are appended after any rows already in the page, and total_pages
                        // is taken only from a non-empty response.
                        if (null != data.getData() && !ListUtils.isEmpty(data.getData().getList())) {
                            pageEntity.getList().addAll(data.getData().getList());
                            pageEntity.setTotal_pages(data.getData().getTotal_pages());
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadTeamInfo();
                    }
                });
    }

    final void showShareDialog() {
        // Requests share images by group team id with a fixed type argument, and only the first
        // returned image is shown.
        showProgress("");
        ApiClient.create(MallApi.class)
                .getMergedShareImgs(null, orderPayEntity.getGroup_team_id(), "2")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<ShareImgEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<List<ShareImgEntity>> data) {
                        if (data.getErrcode() != 0) {
                            showToast(data.getErrmsg());
                            return;
                        }
                        if (!ListUtils.isEmpty(data.getData())) {
                            new ShareImageDialog(getContext(), data.getData().get(0).getShare_img()).setActivity(getActivity()).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_pay_result;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        // My orders replaces this page, while share leaves it open.
        if (id == R.id.ll_my_order) {// 查看我的订单
            IntentUtils.startActivity(this, MineGrouponActivity.class);
            finish();
        } else if (id == R.id.tv_join) {// 分享
            showShareDialog();
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_groupon);
        recyclerView = mBinding.xrvData;
        recyclerView.setAdapter(adapter = new GrouponAdapter(this, getContext()));
        recyclerView.setLoadingListener(this);
        // Load-more is off, so data arrives only through refresh.
        recyclerView.setLoadingMoreEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header spans both columns, so goods sit two per row beneath it.
                return adapter.getItem(position) instanceof GrouponMemberEntity ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        orderPayEntity = (OrderPayEntity) getIntent().getSerializableExtra("order_entity");

        if (orderPayEntity == null) {
            ToastUtils.show(R.string.sharemall_not_order_data);
            finish();
            return;
        }
        // Starts the first load through the refresh path, so onRefresh can create a fresh
        // pageEntity first.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        loadGoods();
    }

    @Override
    public void onRefresh() {
        // A new page must exist before loading, because loadGoods and showResult write into
        // pageEntity.
        pageEntity = new PageEntity<>();
        super.onRefresh();
    }
}
