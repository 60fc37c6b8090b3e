/*
 * Shows one scene's seckill or groupon goods as a vertical or horizontal list, for embedding in a
 * home floor. initView reads the arguments and the cached user role, then builds the adapter;
 * initData picks one of two loaders by activityType. Both loaders put their results into the
 * shared adapter. When loading ends, each loader toggles the empty view and reports
 * binding.getRoot() and listType to the callback given to setLoadCallback. Item clicks either open
 * the goods detail page or, on the join view of a started groupon item, call togglePushStatus,
 * which flips that item's push_status and redraws the list.
 */
package com.welvenor.sharemall.ui.home;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillItemList;
import com.welvenor.sharemall.data.entity.groupon.GrouponGoodsListEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.SeckillBinding;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivityListFragment extends BaseFragment<SeckillBinding> {

    /**
     * Only the value 1 takes the seckill path in initData and getItemLayout; any other value,
     * including the field's default 0, takes the groupon path.
     */
    int activityType;//1秒杀 2拼购
    /**
     * The adapter is shared by the item holders, both loaders and togglePushStatus, which all read
     * or refresh its items.
     */
    private BaseRecyclerAdapter<BaseEntity, BaseViewHolder> adapter;
    /**
     * Stays null unless setLoadCallback is called; the loaders then skip the completion report.
     */
    private HomeFloorAdapter.ItemLoadListener loadCallback;
    /**
     * Passed back unchanged to loadCallback.completeLoad so the host can tell which list finished
     * loading.
     */
    private int listType;
    private String sceneId;
    /**
     * True when the cached user's role is non-zero; each item binding receives it as
     * BR.isRoleAgent.
     */
    boolean isRoleAgent = false;
    /**
     * Used directly as the LinearLayoutManager orientation, where 1 is VERTICAL and 0 is
     * HORIZONTAL. It also selects the vertical or horizontal item layouts.
     */
    int sceneType = 1;//1竖向

    public static GoodsActivityListFragment newInstance(String sceneId, int sceneType, int activityType) {
        GoodsActivityListFragment activityListFragment = new GoodsActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("scene_id", sceneId);
        bundle.putInt("scene_type", sceneType);
        bundle.putInt("activity_type", activityType);//1秒杀  2拼购
        activityListFragment.setArguments(bundle);
        return activityListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_seckill_item_list;
    }

    @Override
    protected void initView() {
        // With no arguments, activityType stays 0 (groupon path), sceneType stays 1 (vertical) and
        // sceneId stays null. The default of 1 passed to getInt applies only when arguments exist
        // but the key is missing.
        if (getArguments() != null) {
            activityType = getArguments().getInt("activity_type", 1);//1秒杀  2拼购
            sceneId = getArguments().getString("scene_id");
            sceneType = getArguments().getInt("scene_type", 1);
        }
        // Any non-zero role counts as an agent.
        ShareMallUserInfoEntity userInfoEntity = CacheManager.get(ShareMallUserInfoEntity.class);
        isRoleAgent = userInfoEntity.getRole() != 0;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), sceneType, false));
        binding.recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<BaseEntity, BaseViewHolder>(getContext()) {

            @Override
            public int getItemLayout(int viewType) {
                // Picks one of four layouts. Example: sceneType 1 with activityType 1 gives the
                // vertical goods item, and sceneType 0 with activityType 2 gives the horizontal
                // groupon item.
                if (sceneType == 1)
                    return activityType == 1 ? R.layout.sharemall_item_goods_home : R.layout.sharemall_item_floor_groupon_goods;
                else
                    return activityType == 1 ? R.layout.sharemall_item_floor_seckill_hor_goods : R.layout.sharemall_item_floor_groupon_hor_goods;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<BaseEntity>(binding) {

                    // Reads the item id from whichever of the two entity types sits at this
                    // holder's position; any other type yields an empty string.
                    private String resolveItemId() {
                        if (adapter.getItem(position) instanceof SeckillItemList) {
                            return ((SeckillItemList) adapter.getItem(position)).getItem_id();
                        } else if (adapter.getItem(position) instanceof GrouponGoodsListEntity) {
                            return ((GrouponGoodsListEntity) adapter.getItem(position)).getItem_id();
                        }
                        return "";
                    }

                    @Override
                    public void bind(BaseEntity item) {
                        // The flag is set before super.bind so it is already present when the item
                        // is bound.
                        getBinding().setVariable(BR.isRoleAgent, isRoleAgent);
                        super.bind(item);
                    }

                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        // Tapping the join view of a groupon item whose is_start is non-zero
                        // toggles its reminder. Every other click, including join on an item that
                        // has not started, opens the detail page with the resolved item id.
                        if (v.getId() == R.id.sctv_join && ((GrouponGoodsListEntity) adapter.getItem(position)).getIs_start() != 0) {
                            togglePushStatus(((GrouponGoodsListEntity) adapter.getItem(position)));
                        } else {
                            IntentUtils.startActivity(adapter.context, GoodDetailPageActivity.class,
                                    "item_id", resolveItemId());
                        }
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        if (activityType == 1) loadSeckillList(sceneId);
        else loadGrouponList(sceneId);
    }

    /**
     * The scene id is converted with ListUtils.toInt and selects the request. -1 gives
     * listNewcomerExclusive and -2 gives listSeckillZone, both with page size 20. Any other value
     * gives listSceneSeckill with page size 10 and the original string, for example "-2" →
     * listSeckillZone(0, 20).
     */
    private void loadSeckillList(String sceneId) {
        Observable<BaseData<ShareMallPageEntity<SeckillItemList>>> observable;
        switch (ListUtils.toInt(sceneId)) {
            case -1:
                observable = ApiClient.create(SeckillApi.class).listNewcomerExclusive(0, 20);
                break;
            case -2:
                observable = ApiClient.create(SeckillApi.class).listSeckillZone(0, 20);
                break;
            default:
                observable = ApiClient.create(SeckillApi.class).listSceneSeckill(0, 10, sceneId);
                break;
        }
        // The subscription lasts until the fragment's DESTROY event, while the groupon and remind
        // requests stop at DESTROY_VIEW.
        observable.compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<SeckillItemList>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        // Failure also refreshes the empty view and reports completion, so the
                        // host learns the load ended.
                        updateState();
                    }

                    public void handleData(BaseData<ShareMallPageEntity<SeckillItemList>> data) {
                        // A non-zero errcode leaves the adapter as it was, with no message shown.
                        if (data.getErrcode() == 0) {
                            // The results are copied into a List<BaseEntity> because the adapter
                            // is typed on BaseEntity.
                            List<BaseEntity> list = new ArrayList<>();
                            list.addAll(data.getData().getList());
                            adapter.setItems(list);
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateState();
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<SeckillItemList>> data) {
                        handleData(data);
                    }

                    private void updateState() {
                        // The empty view is visible exactly when the adapter holds zero items.
                        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        if (loadCallback != null)
                            loadCallback.completeLoad(binding.getRoot(), listType);
                    }
                });
    }

    /**
     * initData calls this with sceneId; the two nulls are passed for the middle filters of
     * listGrouponGoods.
     */
    private void loadGrouponList(String itemId) {
        ApiClient.create(GrouponApi.class).listGrouponGoods(0, 20, null, null, itemId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<GrouponGoodsListEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                        // onComplete is called by hand after the error so the empty view and the
                        // callback are still updated on failure.
                        onComplete();
                    }

                    public void handleData(BaseData<PageEntity<GrouponGoodsListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            List<BaseEntity> list = new ArrayList<>();
                            list.addAll(data.getData().getList());
                            adapter.setItems(list);
                        } else {
                            // Unlike the seckill loader, a non-zero errcode here shows the server
                            // message.
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        binding.emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        if (loadCallback != null)
                            loadCallback.completeLoad(binding.getRoot(), listType);
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<GrouponGoodsListEntity>> data) {
                        handleData(data);
                    }
                });
    }

    /**
     * Returns this so the call can be chained after newInstance; it must run before a loader
     * finishes for the completion report to be sent.
     */
    public GoodsActivityListFragment setLoadCallback(HomeFloorAdapter.ItemLoadListener loadCallback, int type) {
        this.loadCallback = loadCallback;
        this.listType = type;
        return this;
    }

    /**
     * The request sends the item id, then 1 when push_status is non-empty or 0 when it is null or
     * empty, then the constant 2. On success push_status flips locally, for example from null
     * (sends 0) to "0", and a second tap sends 1 and clears it back to null.
     */
    protected void togglePushStatus(GrouponGoodsListEntity entity) {
        ApiClient.create(GrouponApi.class).setGrouponRemind(entity.getItem_id(),
                !TextUtils.isEmpty(entity.getPush_status()) ? 1 : 0, 2).compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    public void handleData(BaseData data) {
                        if (data.getErrcode() == 0) {
                            entity.setPush_status(TextUtils.isEmpty(entity.getPush_status()) ? "0" : null);
                            // notifyDataSetChanged redraws every row so the changed push_status
                            // shows on the tapped item.
                            adapter.notifyDataSetChanged();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The progress indicator is hidden once the request completes; a failure
                        // only shows the error.
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData data) {
                        handleData(data);
                    }
                });
    }
}
