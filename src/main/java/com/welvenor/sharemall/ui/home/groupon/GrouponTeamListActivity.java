/*
 * Lists the open teams for one goods item and lets the user join one through a buy dialog. The
 * goods arrive in the intent as "goodsEntity", and the activity finishes if they are missing.
 * loadData requests pages of 10 teams by the goods' item id and passes them to showPage. A join
 * tap either shows the already-joined tips dialog or writes the chosen team id onto the goods and
 * opens the buy dialog. Loading starts from initView through refresh, because initData is empty.
 */
package com.welvenor.sharemall.ui.home.groupon;

import android.support.v7.widget.LinearLayoutManager;

import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodsBuyDialogFragment;
import com.welvenor.sharemall.ui.good.GrouponJoinedTipsDialogFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GrouponTeamListActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, GrouponTeamEntity> {
    /**
     * Supplies the item id for every team request. joinTeam changes its group item before a
     * purchase.
     */
    private GoodsDetailedEntity goodsDetail;
    /**
     * Created on the first purchase and reused afterwards, so only one instance is shown from this
     * activity.
     */
    private GoodsBuyDialogFragment buyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_groupon_ing);

        goodsDetail = (GoodsDetailedEntity) getIntent().getSerializableExtra("goodsEntity");
        // The return skips the recycler setup and refresh, so loadData never runs with a null
        // goodsDetail.
        if (goodsDetail == null) {
            ToastUtils.showShort(R.string.sharemall_no_commodity_information);
            finish();
            return;
        }

        recyclerView = binding.recyclerView;
        recyclerView.setLoadingListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final GrouponTeamListActivity activity = this;

        // The lambda's parameter pos is the tapped GrouponTeamEntity, not an index; it is
        // forwarded to joinTeam.
        recyclerView.setAdapter(adapter = new GrouponTeamAdapter(getContext(), pos -> activity.joinTeam(pos)));
        // The first load is started here, after the adapter is attached, because initData does
        // nothing.
        recyclerView.refresh();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        ApiClient.create(GrouponApi.class).listGrouponTeams(PageUtils.toPage(pageIndex), 10, goodsDetail.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException e) {
                        // The progress is hidden on failure as well as in onComplete.
                        hideProgress();
                        showError(e.getErrMsg());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    public void handleResult(BaseData<PageEntity<GrouponTeamEntity>> data) {
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    private void joinTeam(GrouponTeamEntity team) {
        // If the user has already joined, only the tips dialog is shown and the team id on the
        // goods stays unchanged.
        if (goodsDetail.getGroupItem().joinedGroup()) {
            new GrouponJoinedTipsDialogFragment()
                    .setGoods(goodsDetail)
                    .show(getSupportFragmentManager(), TAG);
        } else {
            // The team id is written before showBuyDialog, which passes this same goodsDetail
            // object to setGoods when it first creates the dialog.
            goodsDetail.getGroupItem().setTeam_id(team.getGroup_team_id());
            showBuyDialog();
        }
    }

    private void showBuyDialog() {
        // When checkLogin returns false, no dialog is created or shown.
        if (MApplication.getInstance().checkLogin()) {
            if (buyDialog == null) {
                buyDialog = new GoodsBuyDialogFragment().setGoods(goodsDetail).setShopCart(false);
                buyDialog.setEntryType(3);
                buyDialog.show(getSupportFragmentManager(), TAG);
            } else {
                buyDialog.setShopCart(false);
                buyDialog.setEntryType(3);
                buyDialog.onStart();
            }
        }
    }
}
