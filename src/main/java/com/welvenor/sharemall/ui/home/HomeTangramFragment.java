/*
 * Builds a store home page out of server-configured floors and renders them with a Tangram engine
 * on a recycler view. A pull to refresh, started automatically once the data step begins, clears
 * the stored page and calls loadData to fetch the floor page for usePosition and storeId.
 * handleFloors starts one extra request for each floor that needs goods, shops, seckill scenes,
 * groupon categories or coupons, counting them in pendingCount, and moves every floor type up by
 * 1000. Each request's completion calls onRequestDone, and the last one lets refreshTangram turn
 * the floors into a JSON array that replaces the engine's data. Title and coupon clicks open
 * routes or a coupon dialog, and a scroll listener moves sticky tab headers.
 */
package com.welvenor.sharemall.ui.home;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.FragmentHomeTangramBinding2;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.CouponApi;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.api.FloorApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.data.entity.floor.FloorPageEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillSceneEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponCategoryEntity;
import com.welvenor.sharemall.ui.good.GoodsCouponDialogFragment;
import com.welvenor.sharemall.ui.home.floor.BannerFloor;
import com.welvenor.sharemall.ui.home.floor.BlankFloor;
import com.welvenor.sharemall.ui.home.floor.CouponFloor;
import com.welvenor.sharemall.ui.home.floor.FloorRouter;
import com.welvenor.sharemall.ui.home.floor.FloorTag;
import com.welvenor.sharemall.ui.home.floor.FragmentManagerHolder;
import com.welvenor.sharemall.ui.home.floor.ImageFlexFloor;
import com.welvenor.sharemall.ui.home.floor.ListenerRegistry;
import com.welvenor.sharemall.ui.home.floor.NavGridFloor;
import com.welvenor.sharemall.ui.home.floor.PagerFloor;
import com.welvenor.sharemall.ui.home.floor.ProductFloor;
import com.welvenor.sharemall.ui.home.floor.TabbedFloor;
import com.welvenor.sharemall.ui.home.floor.TangramEntity;
import com.welvenor.sharemall.ui.home.floor.TextBannerFloor;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;

public class HomeTangramFragment extends BaseXRecyclerFragment<FragmentHomeTangramBinding2, NewFloorEntity> {
    public static final String CLASS_NAME = "com.welvenor.sharemall.ui.home.HomeTangramFragment";
    /**
     * Read from the "store_id" argument in initView before the FloorTag service and any request
     * use it; it may stay null when no arguments are given.
     */
    private String storeId;
    private TangramEngine tangramEngine;
    /**
     * Sent as the page position to the floor API and also decides whether the sticky-header scroll
     * listener is installed, which happens only for "1"; a non-empty "usePosition" argument
     * replaces the default.
     */
    private String usePosition = "1";
    /**
     * Number of per-floor requests still outstanding for the current page; handleFloors raises it
     * once per request it starts and onRequestDone lowers it, never below zero.
     */
    private int pendingCount = 0;

    /**
     * Page returned by the last successful floor request; onRefresh resets it to null so
     * loadData's onComplete can tell whether any page arrived.
     */
    private FloorPageEntity<NewFloorEntity> pageEntity;

    /**
     * Gives the string key a cell is registered under, for example 6 becomes "1006", which matches
     * the floor types after handleFloors has shifted them with offsetType.
     */
    private String getViewType(int type) {
        return String.valueOf(offsetType(type));
    }

    /**
     * Fetches goods for a type 6, 7 or 10 floor and stores them on the floor; the page size is the
     * floor's nums, or 20 when nums is zero or negative. Type 6 and type 7 floors each set a
     * different flag argument to "1", and only type 10 passes its own goods list, so this must run
     * before handleFloors shifts the floor's type.
     */
    private void loadGoods(final NewFloorEntity floor) {
        ApiClient.getService(GoodsApi.class)
                .listGoods(0, floor.getNums() > 0 ? floor.getNums() : 20, null, null, null, null, null, null, null,
                        storeId, floor.getType() == 6 ? "1" : "0", floor.getType() == 7 ? "1" : "0",
                        null, null, floor.getType() == 10 ? floor.getGoods_list() : null)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<GoodsListEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // Calling onComplete here means a failed request still releases its place
                        // in pendingCount, so one failure cannot block the page from being built.
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<GoodsListEntity>> data) {
                        // A non-zero error code only shows the message; the floor keeps no goods
                        // and is still rendered when the batch finishes.
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                floor.setGoods_data(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        onRequestDone();
                    }
                });
    }

    /**
     * With load false the request is one of the batch counted in pendingCount; with load true it
     * comes from a coupon click, shows progress and ends by opening the coupon dialog instead.
     * Both ask for up to 10 shop coupons for storeId starting at page 0.
     */
    private void loadCoupons(final NewFloorEntity floor, boolean load) {
        if (load) showProgress("");
        ApiClient.getService(CouponApi.class).listCoupons("shop", storeId, null, 0, 10)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<CouponEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<CouponEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                floor.setCouponList(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The click path opens the dialog with whatever coupon list the floor
                        // holds after the request, and leaves pendingCount alone because
                        // handleFloors never counted it.
                        if (load) {
                            updateNoMore();
                            GoodsCouponDialogFragment.newInstance((ArrayList<CouponEntity>) floor.getCouponList())
                                    .show(getChildFragmentManager(), "Coupon");
                        } else {
                            onRequestDone();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_home_tangram;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            storeId = getArguments().getString("store_id");
            String up = getArguments().getString("usePosition");
            if (!TextUtils.isEmpty(up)) usePosition = up;
        }
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getContext());
        // Each registration ties an offset floor type to a cell class and an item layout; a floor
        // whose shifted type has no registration here has no cell to render it.
        builder.registerCell(getViewType(2),
                BannerFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_banner,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(3), TextBannerFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_notice,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(4),
                NavGridFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_navigation,
                        BlankFloor.class, MyRecyclerView.class));

        builder.registerCell(getViewType(5),
                ImageFlexFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_multi_pic,
                        BlankFloor.class, FlexboxLayout.class));

        // Types 6, 7, 8 and 10 share ProductFloor and the same goods layout, so they differ only
        // in the data their floor carries.
        builder.registerCell(getViewType(6),
                ProductFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_goods,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(7),
                ProductFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_goods,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(8),
                ProductFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_goods,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(10),
                ProductFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_goods,
                        BlankFloor.class, LinearLayout.class));
        builder.registerCell(getViewType(11),
                CouponFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_coupon,
                        BlankFloor.class, LinearLayout.class));

        // Tab floors 9 and 12 use the vertical tab layout and 13 and 14 the horizontal one;
        // refreshTangram wraps each of them in a sticky container.
        builder.registerCell(getViewType(9),
                TabbedFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_tab,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(13),
                TabbedFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_tab_horizontal,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(12),
                TabbedFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_tab,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(14),
                TabbedFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_tab_horizontal,
                        BlankFloor.class, LinearLayout.class));

        // Pager cells are never returned by the server directly; refreshTangram adds one after
        // each tab floor with type 1102 for tab types 9 and 12 and 1112 for 13 and 14.
        builder.registerCell(getViewType(102),
                PagerFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_viewpager,
                        BlankFloor.class, LinearLayout.class));

        builder.registerCell(getViewType(112),
                PagerFloor.class,
                new ViewHolderCreator(R.layout.sharemall_item_floor_viewpager_horizontal,
                        BlankFloor.class, LinearLayout.class));

        // The engine is built only after all cells are registered, and click support, services and
        // the view binding are attached to the built engine.
        tangramEngine = builder.build();
        tangramEngine.addSimpleClickSupport(new SimpleClickSupport() {
            @Override
            public void onClick(View view, BaseCell cell, int eventType) {
                // The cell's extras are parsed back into a NewFloorEntity, so the coupon request
                // gets a fresh copy of the floor rather than the one held in pageEntity.
                if (view.getId() == R.id.ll_coupon) {
                    loadCoupons(JSON.parseObject(cell.extras.toString(), NewFloorEntity.class), true);
                } else if (view.getId() == R.id.ll_title){
                    if(cell instanceof ProductFloor) {
                        NewFloorEntity entity = JSON.parseObject(cell.extras.toString(), NewFloorEntity.class);
                        NewFloorEntity.FloorDataBean db = new NewFloorEntity.FloorDataBean();
                        // Maps a goods floor title to a route bean: real type 6 gives route type 4
                        // and type 7 gives route type 5, both scoped to storeId, and type 8 gives
                        // route type 6 with no parameter.
                        switch (entity.getRealType()) {
                            case 6:
                                db.setParam(storeId);
                                db.setType(String.valueOf(4));
                                break;
                            case 7:
                                db.setParam(storeId);
                                db.setType(String.valueOf(5));
                                break;
                            case 8:
                                db.setType(String.valueOf(6));
                                break;
                        }
                        // Any other real type leaves the bean's type unset, and routing happens
                        // only when getType reports a positive value.
                        if (db.getType() > 0)
                            FloorRouter.getInstance().routeFloorItem(getContext(), db, storeId);
                    }
                }
            }
        });
        // Services registered on the engine hand cells the child fragment manager, a shared
        // listener registry and the store id.
        tangramEngine.register(FragmentManagerHolder.class, new FragmentManagerHolder(getChildFragmentManager()));
        tangramEngine.register(ListenerRegistry.class, new ListenerRegistry());
        tangramEngine.register(FloorTag.class, new FloorTag(storeId));
        tangramEngine.bindView(binding.recyclerView);
        // Sticky position correction runs only on the page shown for usePosition "1".
        if (TextUtils.equals(usePosition, "1")) {
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                // Sticky helpers found so far, keyed by adapter position; the TreeMap keeps keys
                // ascending so each helper can be paired with the next sticky below it.
                private TreeMap<Integer, StickyLayoutHelper> stickyViews = new TreeMap<>();

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    tangramEngine.onScrolled();
                    VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                    // The item just below the first visible one is checked, so a sticky header is
                    // recorded as it comes near the top; a position already recorded is not looked
                    // up again.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    int positionInBiggerSpace = firstVisibleItemPosition + 1;
                    if (positionInBiggerSpace < itemCount) {
                        if (!stickyViews.containsKey(positionInBiggerSpace)) {
                            LayoutHelper layout = layoutManager.findLayoutHelperByPosition(positionInBiggerSpace);
                            if (layout instanceof StickyLayoutHelper) {
                                stickyViews.put(positionInBiggerSpace, (StickyLayoutHelper) layout);
                            }
                        }
                    }
                    // Every recorded sticky except the last is adjusted against the one after it;
                    // the last has no follower to push it, so it is left alone. With stickies at
                    // 3, 10 and 20, pairs (3,10) and (10,20) are updated.
                    if (!stickyViews.isEmpty()) {
                        Set<Integer> set = stickyViews.keySet();
                        Integer[] stickyPositions = new Integer[stickyViews.size()];
                        set.toArray(stickyPositions);
                        for (int i = 0; i < stickyPositions.length; i++) {
                            if (i < stickyPositions.length - 1) {
                                StickyLayoutHelper sticky = stickyViews.get(stickyPositions[i]);
                                int nextStickyPosition = stickyPositions[i + 1];
                                updateSticky(sticky, nextStickyPosition, layoutManager, firstVisibleItemPosition, dy);
                            }
                        }
                    }
                }

                // Moves a sticky's pinned view so the next sticky header appears to push it off
                // the top. It acts only once the first visible position reaches one above the next
                // sticky; before that the pinned view is reset to Y 0.
                private void updateSticky(StickyLayoutHelper sticky, int nextStickyPosition, VirtualLayoutManager layoutManager, int firstVisibleItemPosition, int dy) {
                    if (firstVisibleItemPosition >= nextStickyPosition - 1) {
                        if (sticky.getFixedView() != null) {
                            View nextStickyView = layoutManager.findViewByPosition(nextStickyPosition);
                            if (nextStickyView != null) {
                                LogUtils.printWithTag("stickyLocation", nextStickyView.getTop() + "，" + sticky.getFixedView().getHeight());
                                // While the next header's top is still below the pinned view's
                                // height the pinned view stays at 0; otherwise it moves up by the
                                // scroll delta. With height 100, next top 80 and dy 10, a Y of -20
                                // becomes -30.
                                if (nextStickyView.getTop() > sticky.getFixedView().getHeight()) {
                                    sticky.getFixedView().setY(0);
                                    LogUtils.printWithTag("stickyLocation", "setY(0)，" + nextStickyView.getTop());
                                } else {
                                    sticky.getFixedView().setY(sticky.getFixedView().getY() - dy);
                                }
                            } else {
                                // When the next header has no laid-out view and the list has
                                // scrolled past it, the pinned view is moved fully above the top
                                // by its own height; at or before that position nothing changes.
                                if (firstVisibleItemPosition <= nextStickyPosition) {
                                    ;
                                } else {
                                    sticky.getFixedView().setY(-sticky.getFixedView().getHeight());
                                }
                            }
                        }
                    } else {
                        if (sticky.getFixedView() != null) {
                            sticky.getFixedView().setY(0);
                        }
                    }
                }

            });
        }
        // Sets the shared pool capacity to zero for adapter view types 9, 12, 13 and 14, so views
        // of those types are not kept in the pool and are created again when needed.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(9, 0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(12, 0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(13, 0);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(14, 0);
        // Up to 30 off-screen item views are kept in the cache, so scrolling back can reuse them
        // without rebinding.
        binding.recyclerView.setItemViewCacheSize(30);

        binding.refreshLayout.setDragRate(0.25f);
        binding.refreshLayout.setReboundDuration(550);
        binding.refreshLayout.setEnableNestedScroll(true);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setAccentColor(Color.parseColor("#8A000000"))
                .setTextSizeTitle(14f)
                .setArrowResource(R.drawable.ic_pulltorefresh_arrow)
                .setEnableLastTime(false)
                .setFinishDuration(150));
        // The refresh listener is the only caller of loadData in this class, so every load goes
        // through onRefresh and clears pageEntity first.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

    }

    @Override
    protected void initData() {
        // Triggers the pull-to-refresh in code, which fires onRefresh and starts the first load.
        binding.refreshLayout.autoRefresh(0, 0, 1f);
    }


    @Override
    protected void loadData() {
        // Fetches the floor list for usePosition and storeId; on success handleFloors starts the
        // per-floor requests, and rendering waits until their count reaches zero.
        ApiClient.getService(FloorApi.class)
                .getFloorPage(usePosition, storeId)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<FloorPageEntity<NewFloorEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<FloorPageEntity<NewFloorEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // Only a response with content is kept; otherwise pageEntity stays
                            // null and onComplete handles the finish.
                            if (data.getData().getContent() != null) {
                                pageEntity = data.getData();
                                handleFloors(pageEntity.getList());
                            }

                        } else {
                            // Error code 999999 is dropped without showing a message; other codes
                            // show the server's message.
                            if(data.getErrcode() == 999999) return;
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A stored page means handleFloors now drives rendering, so nothing is
                        // done here. With no page the call still reaches refreshTangram, whose
                        // finally block ends the refresh animation.
                        if (pageEntity == null)
                            onRequestDone();
                    }
                });

    }

    /**
     * Clearing the page first keeps loadData's onComplete from treating a page from an earlier
     * refresh as the current one.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageEntity = null;
        loadData();
    }

    /**
     * Loads stores for a type 8 floor, using the floor's nums as page size or 20 when nums is not
     * positive, and counts as one of the batch requests.
     */
    private void loadShops(NewFloorEntity floor) {
        ApiClient.getService(ShopCartApi.class).getShopList(0, floor.getNums() > 0 ? floor.getNums() : 20, "2", null)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<StoreEntity>>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<StoreEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                floor.setShops_list(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        onRequestDone();
                    }
                });
    }

    /**
     * Loads seckill scenes for a type 9 or 13 tab floor; the list is only set when the response is
     * non-empty.
     */
    private void loadSeckill(NewFloorEntity floor) {
        ApiClient.getService(SeckillApi.class).listSeckillScenes("")
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<SeckillSceneEntity>>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<SeckillSceneEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                floor.setSecondkillSceneList(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        onRequestDone();
                    }
                });
    }

    /**
     * Loads groupon categories for a type 12 or 14 tab floor and stores them as the floor's scene
     * list.
     */
    private void loadGroupon(final NewFloorEntity floor) {
        ApiClient.getService(GrouponApi.class).listGrouponCategories("")
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<GrouponCategoryEntity>>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<GrouponCategoryEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                floor.setGrouponSceneList(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        onRequestDone();
                    }
                });

    }

    /**
     * Called once per finished batch request; the floor that finishes last triggers the build.
     * With three requests the count goes 3, 2, 1, 0 and only the third completion calls
     * refreshTangram.
     */
    private void onRequestDone() {
        if (pendingCount > 0) pendingCount--;
        if (pendingCount == 0) {
            refreshTangram();
        }
    }

    /**
     * Flattens the page into the engine's data model and always ends the refresh animation,
     * whether or not building succeeds.
     */
    private void refreshTangram() {
        try {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < pageEntity.getList().size(); i++) {
                NewFloorEntity floor = pageEntity.getList().get(i);
                int realType = floor.getRealType();
                // Each tab floor becomes two entries, a sticky container holding the floor and a
                // pager item that shares its posId and bottom value. Floors banner, tab 9 and
                // goods become banner, sticky container, pager 1102 and goods.
                if (realType == 9 || realType == 13
                        || realType == 12
                        || realType == 14) {
                    // Tab floors are wrapped in a sticky container, followed by their pager item
                    TangramEntity tangramEntity = new TangramEntity();
                    tangramEntity.type = "container-sticky";
                    List<NewFloorEntity> items = new ArrayList<>();
                    floor.setPosId(i);
                    NewFloorEntity stickItem = new NewFloorEntity();
                    stickItem.setPosId(i);
                    // The pager type picks the vertical or horizontal pager cell registered under
                    // 1102 or 1112.
                    switch (realType) {
                        case 12:
                            stickItem.setType(offsetType(102));
                            break;
                        case 13:
                        case 14:
                            stickItem.setType(offsetType(112));
                            break;
                        case 9:
                            stickItem.setType(offsetType(102));
                    }
                    stickItem.setBottom(floor.getBottom());
                    items.add(floor);
                    tangramEntity.setItems(items);
                    list.add(tangramEntity);
                    list.add(stickItem);
                } else {
                    list.add(floor);
                }
            }

            // The list goes through fastjson text into an org.json array because the engine's
            // setData here is given a JSONArray.
            JSONArray array = new JSONArray(JSON.toJSONString(list));
            LogUtils.print(array.toString());
            tangramEngine.setData(array);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Starts the extra requests each floor needs while reading the server's raw types, then shifts
     * every floor type by 1000 so it matches the registered cell keys. A floor type outside these
     * cases gets no request but is still shifted.
     */
    private void handleFloors(List<NewFloorEntity> list) {
        for (NewFloorEntity e : list) {
            if (e.getType() == 6 ||
                    e.getType() == 7 ||
                    e.getType() == 10) {
                // The count is raised before each request starts, so a callback cannot bring it to
                // zero while later floors are still being started.
                pendingCount++;
                loadGoods(e);
            } else if (e.getType() == 8) {
                pendingCount++;
                loadShops(e);
            } else if (e.getType() == 9 || e.getType() == 13) {
                pendingCount++;
                // Tab floors record their index in the list, found by indexOf, as posId before
                // their request starts.
                e.setPosId(list.indexOf(e));
                loadSeckill(e);
            } else if (e.getType() == 11) {
                pendingCount++;
                loadCoupons(e, false);
            } else if (e.getType() == 12 || e.getType() == 14) {
                pendingCount++;
                e.setPosId(list.indexOf(e));
                loadGroupon(e);
            }
            // This runs after the request is started because loadGoods reads the unshifted type to
            // choose its arguments.
            e.setType(offsetType(e.getType()));
        }
        // When no floor needs extra data no callback will arrive, so the page is built here
        // directly.
        if (pendingCount == 0) {
            refreshTangram();
        }
    }

    /**
     * Shifts a server floor type into the cell-type range, for example 102 becomes 1102.
     */
    private int offsetType(int origin) {
        return origin + 1000;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The engine exists only after initView, so it is released only when it was built.
        if (tangramEngine != null) {
            tangramEngine.destroy();
        }
    }

}
