/*
 * Adapter for the home page's floor list, where each floor's numeric type selects both its view
 * type and its layout. Setting or adding floors starts one network request per data-backed floor
 * (goods, flash-sale scenes, coupons, group-buy categories, stores). Each response is stored on
 * its floor entity, and a shared counter of outstanding requests triggers a single full refresh
 * once it returns to zero. Binding then renders each floor according to its generated binding
 * class: image banner, text ticker, navigation grid, image strip, goods or store list,
 * fragment-backed tab pagers, or coupon tags. The RxFragment must be supplied before items arrive,
 * because every request is bound to its view lifecycle.
 */
package com.welvenor.sharemall.ui.home;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.baselibrary.widget.XERecyclerView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.CouponApi;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillSceneEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponCategoryEntity;
import com.welvenor.sharemall.databinding.AbstractBannerBinding;
import com.welvenor.sharemall.databinding.AbstractFlexboxBinding;
import com.welvenor.sharemall.databinding.AbstractFloorTabsBinding;
import com.welvenor.sharemall.databinding.AbstractRecyclerBinding;
import com.welvenor.sharemall.databinding.BannerBaseBinding2;
import com.welvenor.sharemall.databinding.CouponTagsBaseBinding;
import com.welvenor.sharemall.databinding.FloorListBinding;
import com.welvenor.sharemall.databinding.FloorPagerBinding;
import com.welvenor.sharemall.databinding.AbstractFloorTabBinding;
import com.welvenor.sharemall.databinding.FloorTabsBinding;
import com.welvenor.sharemall.databinding.SingleTextBaseBinding;
import com.welvenor.sharemall.ui.good.GoodsCouponDialogFragment;
import com.welvenor.sharemall.ui.good.GoodsListAdapter;
import com.welvenor.sharemall.ui.home.floor.FloorRouter;
import com.welvenor.sharemall.ui.home.groupon.GrouponAreaActivity;
import com.welvenor.sharemall.ui.home.seckill.SeckillAreaActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.sharemall.widget.BannerHolder;
import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;
import com.welvenor.sharemall.widget.MyTextBannerView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Items are NewFloorEntity objects whose type code drives getItemViewType, getItemLayout and the
 * loads started in loadFloors, so all three switch on the same numbers.
 */
public class HomeFloorAdapter extends BaseRecyclerAdapter<NewFloorEntity, BaseViewHolder> {

    /**
     * Passed unchanged into the goods and coupon requests and into FloorRouter, and set on the
     * synthetic route items built in doClick for floor types 6 and 7.
     */
    String floorParam;
    /**
     * Every request composes bindUntilEvent(DESTROY_VIEW) from this fragment, so it has to be set
     * through setFragment before setItems or addItems with a non-empty list.
     */
    private RxFragment rxFragment;
    /**
     * Number of floor requests that have not yet reached onComplete; loadFloors increments it once
     * per request and finishLoad decrements it once per completion.
     */
    private int pendingLoads = 0;
    /**
     * Hosts the fragments of every tab pager built here and is used to show the coupon dialog.
     */
    FragmentManager fragmentManager;
    /**
     * Created lazily by registerDataObserver and dropped by notifyWithoutRecycler, so at most one
     * dialog instance is held at a time.
     */
    private LoadingDialog loadingDialog;

    /**
     * The recycler view is handed to the base adapter; the fragment and floor parameter are
     * supplied afterwards through the chained setters.
     */
    public HomeFloorAdapter(Context context, FragmentManager fragmentManager, XERecyclerView recyclerView) {
        super(context, recyclerView);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Builds a pager adapter over a fixed fragment list, with page count and titles taken from the
     * given arrays by index; titles must be at least as long as fragments, or getPageTitle fails
     * for the extra pages.
     */
    private FragmentStatePagerAdapter createPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        return new FragmentStatePagerAdapter(fm) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Left empty, so no previously saved fragment state is applied when the pager
            // restores.
            @Override
            public void restoreState(Parcelable arg0, ClassLoader arg1) {

            }

            // Returning null means the pager contributes no saved state, and pages are rebuilt
            // from the fragment list on the next bind.
            @Override
            public Parcelable saveState() {
                return null;
            }
        };
    }

    /**
     * Changes only the top and bottom margins, and resets left and right to zero; views whose
     * layout params carry no margins are left as they are.
     */
    private void setViewMargins(View view, int top, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.setMargins(0, top, 0, bottom);
            view.requestLayout();
        }
    }

    @Override
    public int getItemLayout(int type) {

        // The argument is the floor type returned by getItemViewType, so types 6, 7, 8 and 10
        // share one list layout and are told apart later in bind by entity.getType().
        switch (type) {
            case 2://轮播图
                return R.layout.sharemall_item_floor_banner;
            case 3: //滚动新闻
                return R.layout.sharemall_item_floor_notice;
            case 4: //快捷导航
                return R.layout.sharemall_item_floor_navigation;
            case 5://多图
                return R.layout.sharemall_item_floor_multi_pic;
            case 11: //优惠券
                return R.layout.sharemall_item_floor_coupon;
            case 6: //热销商品
            case 7: //新品专区
            case 10: //自定义商品
            case 8: //推荐商家
                return R.layout.sharemall_item_floor_goods;
            case 9: //秒杀（竖）
                return R.layout.sharemall_item_floor_seckill;
            case 13: //秒杀（横）
                return R.layout.sharemall_item_floor_seckill_horizontal;
            case 12: //拼团（竖）
                return R.layout.sharemall_item_floor_groupon;
            case 14: //拼团（横）
                return R.layout.sharemall_item_floor_groupon_horizontal;
        }
        // Any type code not listed, including one the server adds later, gets the empty layout,
        // and bind then matches none of its branches.
        return R.layout.sharemall_layout_empty;
    }

    /**
     * Returns this so the caller can chain setFloorParam in the same statement.
     */
    public HomeFloorAdapter setFragment(RxFragment rxFragment) {
        this.rxFragment = rxFragment;
        return this;
    }

    public HomeFloorAdapter setFloorParam(String floorParam) {
        this.floorParam = floorParam;
        return this;
    }

    @Override
    public void addItems(int pos, List<NewFloorEntity> beans) {
        if (beans == null || beans.isEmpty()) {
            super.addItems(pos, beans);
        } else {
            items.addAll(pos, beans);
            loadFloors(beans);
        }
    }

    @Override
    public void setItems(List<NewFloorEntity> beans) {
        if (beans == null || beans.isEmpty()) {
            super.setItems(beans);
        } else {
            // Keeps the caller's list itself as the backing list instead of copying it, so loads
            // write their results straight into the caller's entities.
            this.items = beans;
            loadFloors(beans);
        }
    }

    /**
     * Starts one request for each floor of type 6, 7, 8, 9, 10, 11, 12 or 14, and counts it before
     * it starts so a fast completion cannot push the counter to zero early. Example: floors of
     * types 2, 6 and 11 leave pendingLoads at 2, and the refresh happens when the second response
     * completes.
     */
    private void loadFloors(List<NewFloorEntity> beans) {
        for (NewFloorEntity entity : beans) {
            switch (entity.getType()) {
                case 6: //热销商品
                case 7: //新品专区
                case 10: //自定义商品
                    ++pendingLoads;
                    loadGoods(entity);
                    break;
                case 9: //秒杀（竖）
                case 13: //秒杀（横）
                    ++pendingLoads;
                    loadSeckill(entity);
                    break;
                case 11: //优惠券
                    ++pendingLoads;
                    loadCoupons(entity, false);
                    break;
                case 12: //拼团（竖）
                case 14: //拼团（横）
                    ++pendingLoads;
                    loadGroupon(entity);
                    break;
                case 8: //推荐商家
                    ++pendingLoads;
                    loadShops(entity);
                    break;
            }
        }
        // Covers lists with only static floors (banner, notice, navigation, multi-picture): no
        // request was started, so the refresh has to happen here or the new items would never be
        // drawn.
        if (pendingLoads == 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the returned goods list on the entity for the list branch of bind; an error code or a
     * failure only shows a toast, and the floor keeps whatever goods data it already had.
     */
    private void loadGoods(NewFloorEntity entity) {
        if (rxFragment == null) {
            ToastUtils.show(context.getString(R.string.sharemall_initialize_page_first));
        }
        // Page 0 with the floor's configured count, falling back to 20 when the count is zero or
        // negative; the first flag is "1" only for type 6, the second only for type 7, and the
        // explicit goods list is sent only for type 10.
        ApiClient.create(GoodsApi.class)
                .listGoods(0, entity.getNums() > 0 ? entity.getNums() : 20, null, null, null, null, null, null, null, floorParam,
                        entity.getType() == 6 ? "1" : "0",
                        entity.getType() == 7 ? "1" : "0",
                        null, null, entity.getType() == 10 ? entity.getGoods_list() : null)
                .compose(RxSchedulers.applySchedulers())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<GoodsListEntity>>>() {
                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<GoodsListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                entity.setGoods_data(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    // Runs after every response, so each request decrements pendingLoads exactly
                    // once along this path.
                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    // Failures are sent through onComplete as well, so a failed floor still counts
                    // as finished and does not block the refresh of the others.
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Has two modes: build=false is the initial floor load, which counts toward pendingLoads;
     * build=true is the coupon-tag click, which shows a loading dialog and then opens the coupon
     * dialog and leaves pendingLoads untouched.
     */
    private void loadCoupons(NewFloorEntity entity, boolean build) {
        if (build) {
            // Only the click path shows the loading dialog, because the floor-load path has no
            // matching dismissal besides showError.
            registerDataObserver();
        }
        // Always asks for shop coupons for floorParam with the fixed arguments 0 and 10, whatever
        // the floor's configured count.
        ApiClient.create(CouponApi.class)
                .listCoupons("shop", floorParam, null, 0, 10)
                .compose(RxSchedulers.applySchedulers())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<CouponEntity>>>() {
                    @Override
                    public void onNext(BaseData<PageEntity<CouponEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                entity.setCouponList(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On the click path the dialog is dismissed and the coupon sheet is opened
                        // with the entity's current coupon list, cast to ArrayList for
                        // newInstance.
                        if (build) {
                            notifyWithoutRecycler();
                            GoodsCouponDialogFragment.newInstance((ArrayList<CouponEntity>) entity.getCouponList())
                                    .show(fragmentManager, "Coupon");
                        } else {
                            finishLoad();
                        }
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Asks for all flash-sale scenes with an empty filter and stores them on the entity;
     * bindSeckillTabs turns them into tabs later, and on failure it falls back to the device clock
     * with only the appended extra tab.
     */
    private void loadSeckill(NewFloorEntity entity) {
        ApiClient.create(SeckillApi.class)
                .listSeckillScenes("")
                .compose(RxSchedulers.applySchedulers())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<SeckillSceneEntity>>>() {
                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<SeckillSceneEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                entity.setSecondkillSceneList(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Stores the group-buy categories used by the FloorTabsBinding and FloorPagerBinding branches,
     * which both skip building tabs while the list is empty.
     */
    private void loadGroupon(NewFloorEntity entity) {
        ApiClient.create(GrouponApi.class)
                .listGrouponCategories("")
                .compose(RxSchedulers.applySchedulers())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<GrouponCategoryEntity>>>() {
                    @Override
                    public void onNext(BaseData<PageEntity<GrouponCategoryEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                entity.setGrouponSceneList(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Fetches stores using the floor's count, or 20 when the count is not positive, together with
     * the fixed filter "2"; the result is used only by the type-8 branch of bind.
     */
    private void loadShops(NewFloorEntity entity) {
        if (rxFragment == null) {
            ToastUtils.show(context.getString(R.string.sharemall_initialize_page_first));
        }
        ApiClient.create(ShopCartApi.class)
                .getShopList(0, entity.getNums() > 0 ? entity.getNums() : 20, "2", null)
                .compose(RxSchedulers.applySchedulers())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<StoreEntity>>>() {
                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<StoreEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                entity.setShops_list(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMsg());
                        onComplete();
                    }
                });
    }

    /**
     * Gives the anonymous holder and its nested adapters the adapter's context, which also serves
     * as the Activity for the store transition.
     */
    final Context getContext() {
        return context;
    }

    /**
     * Called once per finished request; the full notify fires only when the last outstanding
     * request of the batch completes, so floors appear together and not one at a time.
     */
    private void finishLoad() {
        --pendingLoads;
        if (pendingLoads == 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * The floor type becomes the view type, so holders are only recycled among floors of the same
     * type and therefore the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * One holder class serves every floor type, and bind uses instanceof checks on the generated
     * binding to choose how to render.
     */
    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder<NewFloorEntity>(binding) {

            // Kept per holder so that binding the same holder again does not add a second page
            // listener to its pager.
            private TabPageChangeListener tabPageListener;

            // Gives each pager a view id derived from its adapter position, which
            // FragmentStatePagerAdapter uses as the container for its fragments; position 3 gets
            // id 103, so two pagers at different positions do not share a container id.
            private int toViewId(int position) {
                return position + 100;
            }

            // Every floor click ends here, with floorParam passed to FloorRouter along with the
            // clicked item.
            private void openFloorItem(NewFloorEntity.FloorDataBean target) {
                FloorRouter.getInstance().routeFloorItem(getContext(), target, floorParam);
            }

            private void onFloorItemClick(NewFloorEntity.FloorDataBean target, View clickedView) {
                openFloorItem(target);
            }

            // The index from the banner listener selects the matching entry of floor_data, because
            // the banner pages were built in that order.
            private void onBannerClick(NewFloorEntity entity, View clickedView, int index) {
                openFloorItem(entity.getFloor_data().get(index));
            }

            private void onTextBannerClick(NewFloorEntity entity, String content, int index) {
                openFloorItem(entity.getFloor_data().get(index));
            }

            @Override
            public void bind(NewFloorEntity entity) {
                // Image banner: collects one image URL per floor_data entry in order and starts
                // auto-scrolling; when floor_data is empty only the margins are applied.
                if (getBinding() instanceof BannerBaseBinding2) {
                    BannerBaseBinding2 banner = (BannerBaseBinding2) getBinding();
                    setViewMargins(banner.getRoot(), DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    if (entity.getFloor_data() != null && !entity.getFloor_data().isEmpty()) {
                        List<String> info = new ArrayList();
                        for (NewFloorEntity.FloorDataBean temp : entity.getFloor_data()) {
                            info.add(temp.getImg_url());
                        }
                        //设置轮播的时间间隔
                        banner.banner.setDelayedTime(6000);
                        //设置指示器的方式（显示文字，数字，点，不显示）
                        banner.banner.setIndicatorVisible(false);
                        // Passed to the banner as its page-change duration; the earlier call sets
                        // the pause between pages.
                        banner.banner.setDuration(1800);
                        banner.banner.setBannerPageClickListener((clickedView, position) -> onBannerClick(entity, clickedView, position));
                        banner.banner.setPages(info, BannerHolder::new);
                        banner.banner.start();
                    }
                } else if (getBinding() instanceof AbstractBannerBinding) {
                    AbstractBannerBinding banner = (AbstractBannerBinding) getBinding();
                    setViewMargins(banner.getRoot(), DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    List<MyTextBannerView.TextItem> textBanners = new ArrayList<>();
                    // Builds ticker items from each entry's title and time; this branch iterates
                    // floor_data without a null check.
                    for (NewFloorEntity.FloorDataBean entity1 : entity.getFloor_data()) {
                        textBanners.add(new MyTextBannerView.TextItem(entity1.getTitle(), entity1.getTime()));
                    }
                    banner.bannerView.setItemOnClickListener(((content, position) -> onTextBannerClick(entity, content, position)));
                    // Stops the animator before new data is set and restarts it afterwards, so a
                    // rebound holder does not keep cycling the old items.
                    banner.bannerView.stopViewAnimator();
                    banner.bannerView.setData(textBanners);
                    banner.bannerView.startViewAnimator();
                } else if (getBinding() instanceof AbstractRecyclerBinding) {
                    AbstractRecyclerBinding navLayout = (AbstractRecyclerBinding) getBinding();
                    setViewMargins(navLayout.getRoot(), DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    // Grid width follows the item count: more than four entries gives 5 columns,
                    // otherwise 4. Example: 7 entries form a row of 5 and a row of 2, and 3
                    // entries use 4 columns with one cell empty.
                    boolean five = !ListUtils.isEmpty(entity.getFloor_data()) && entity.getFloor_data().size() > 4;
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), five ? 5 : 4);
                    navLayout.recyclerView.setBackgroundColor(Color.WHITE);
                    navLayout.recyclerView.setLayoutManager(layoutManager);
                    // Builds a new inner adapter on each bind, so the grid always shows the
                    // current entity's entries.
                    BaseRecyclerAdapter<NewFloorEntity.FloorDataBean, BaseViewHolder> adapter = new BaseRecyclerAdapter<NewFloorEntity.FloorDataBean, BaseViewHolder>(getContext()) {
                        @Override
                        public int getItemLayout(int type) {
                            return R.layout.sharemall_item_home_nav;
                        }

                        @Override
                        public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                            return new BaseViewHolder<NewFloorEntity.FloorDataBean>(binding) {
                                @Override
                                public void doClick(View v) {
                                    super.doClick(v);
                                    // Position here is the inner holder's index, which matches
                                    // floor_data because the inner adapter was given that same
                                    // list.
                                    openFloorItem(entity.getFloor_data().get(position));
                                }
                            };
                        }
                    };
                    navLayout.recyclerView.setAdapter(adapter);
                    if (!ListUtils.isEmpty(entity.getFloor_data())) {
                        adapter.setItems(entity.getFloor_data());
                    }
                } else if (getBinding() instanceof AbstractFlexboxBinding) {
                    AbstractFlexboxBinding box = (AbstractFlexboxBinding) getBinding();
                    setViewMargins(box.getRoot(), DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    FlexboxLayout boxLayout = box.flexboxLayout;
                    // Clears the images from the previous bind before adding new ones, since the
                    // holder can be reused for another multi-picture floor.
                    boxLayout.removeAllViews();
                    boxLayout.setFlexWrap(FlexWrap.NOWRAP);
                    for (NewFloorEntity.FloorDataBean temp : entity.getFloor_data()) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageResource(R.drawable.baselib_bg_default_pic);
                        imageView.setOnClickListener(view -> onFloorItemClick(temp, view));
                        // Each image is match_parent wide and wrap_content tall; it shows the
                        // default picture until ImageLoader replaces it.
                        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-1, -2);
                        boxLayout.addView(imageView, layoutParams);
                        ImageLoader.loadImage(getContext(), temp.getImg_url(), imageView);
                    }
                } else if (getBinding() instanceof FloorListBinding) {
                    FloorListBinding floor = (FloorListBinding) getBinding();
                    setViewMargins(floor.getRoot(), DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    floor.llContainer.setVisibility(View.VISIBLE);
                    // Types 6, 7 and 8 use fixed header strings; type 10 shows its own title in
                    // that header and hides the separate title view.
                    switch (entity.getType()) {
                        case 6:
                            floor.tvCheckAll.setText(context.getString(R.string.sharemall_hot_commodity));
                            break;
                        case 7:
                            floor.tvCheckAll.setText(context.getString(R.string.sharemall_new_arrivals));
                            break;
                        case 8:
                            floor.tvCheckAll.setText(context.getString(R.string.sharemall_recommend_shop));
                            break;
                        case 10:
                            floor.tvCheckAll.setText(entity.getTitle());
                            floor.tvTitle.setVisibility(View.GONE);
                            break;
                    }
                    floor.rvFloor.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Type 8 lists stores from shops_list, and every other type in this branch
                    // lists goods from goods_data; an empty list leaves the new adapter with no
                    // items.
                    if (entity.getType() == 8) {
                        BaseRecyclerAdapter<StoreEntity, BaseViewHolder> adapter = new BaseRecyclerAdapter<StoreEntity, BaseViewHolder>(getContext()) {
                            @Override
                            public int getItemLayout(int type) {
                                return R.layout.sharemall_item_home_store;
                            }

                            @Override
                            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                return new BaseViewHolder<StoreEntity>(binding) {
                                    @Override
                                    public void bind(StoreEntity item) {
                                        super.bind(item);
                                    }

                                    @Override
                                    public void doClick(View v) {
                                        super.doClick(v);
                                        // Opens the store detail page for the clicked store's id,
                                        // using the store picture and name views as shared
                                        // elements paired with their transition names.
                                        IntentUtils.startActivityWithTransition((Activity) getContext(), StoreDetailActivity.class,
                                                new BundleBuilder().put("store_id", getItem(position).getId()),
                                                new Pair<>(getBinding().getRoot().findViewById(R.id.iv_store_pic), context.getString(R.string.transition_store)),
                                                new Pair<>(getBinding().getRoot().findViewById(R.id.tv_store_name), context.getString(R.string.transition_store_name))
                                        );
                                    }
                                };
                            }
                        };
                        floor.rvFloor.setAdapter(adapter);
                        if (!ListUtils.isEmpty(entity.getShops_list())) {
                            adapter.setItems(entity.getShops_list());
                        }
                    } else {
                        GoodsListAdapter adapter = new GoodsListAdapter(getContext());
                        floor.rvFloor.setAdapter(adapter);
                        if (!ListUtils.isEmpty(entity.getGoods_data())) {
                            adapter.setItems(entity.getGoods_data());
                        }
                    }
                } else if (getBinding() instanceof AbstractFloorTabsBinding) {
                    AbstractFloorTabsBinding tabLayout = (AbstractFloorTabsBinding) getBinding();
                    // Black is used for the selected tab text and a grey for unselected tabs, the
                    // same values as the other three tab branches.
                    tabLayout.tabLayout.setTextSelectColor(Color.parseColor("#000000"));
                    tabLayout.tabLayout.setTextUnselectColor(Color.parseColor("#B2B2B2"));
                    setViewMargins(tabLayout.rootLayout, DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    tabLayout.viewPager.setId(toViewId(position));
                    // The listener is attached once per holder; its constructor also sets an
                    // offscreen limit of 2 on the pager.
                    if (tabPageListener == null) {
                        tabPageListener = new TabPageChangeListener(tabLayout.viewPager);
                        tabLayout.viewPager.addOnPageChangeListener(tabPageListener);
                    }
                    // Flash-sale pager whose fragments report their loaded views back, so the
                    // pager can adjust its height as pages change.
                    bindSeckillTabs(entity, tabLayout.viewPager, new SeckillTabFactory() {
                        @Override
                        public Fragment createFragment(SeckillSceneEntity item, int position) {
                            return GoodsActivityListFragment.newInstance(item.getSeckill_scene_id(), 1, 1)
                                    .setLoadCallback(new ItemLoadListener() {
                                        @Override
                                        public void completeLoad(View v, int position) {
                                            // Hands the loaded page view and its tab index to the
                                            // auto-height pager.
                                            tabLayout.viewPager.setObjectForPosition(v, position);
                                        }
                                    }, position);
                        }

                        @Override
                        public void onTabsCreated(String[] titles, String[] description, ArrayList<Fragment> fragments) {
                            tabLayout.tabLayout.setOpenScan(false);
                            tabLayout.tabLayout.setViewPager(tabLayout.viewPager);
                            tabLayout.tabLayout.setCurrentTab(0);
                        }
                    });
                } else if (getBinding() instanceof AbstractFloorTabBinding) {
                    AbstractFloorTabBinding tabLayout = (AbstractFloorTabBinding) getBinding();
                    tabLayout.tabLayout.setTextSelectColor(Color.parseColor("#000000"));
                    tabLayout.tabLayout.setTextUnselectColor(Color.parseColor("#B2B2B2"));
                    setViewMargins(tabLayout.rootLayout, DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    tabLayout.viewPager.setId(toViewId(position));
                    // Same tab construction as the branch above, but its fragments use the other
                    // mode flag and register no load callback or page listener.
                    bindSeckillTabs(entity, tabLayout.viewPager, new SeckillTabFactory() {
                        @Override
                        public Fragment createFragment(SeckillSceneEntity item, int position) {
                            return GoodsActivityListFragment.newInstance(item.getSeckill_scene_id(), 0, 1);
                        }

                        @Override
                        public void onTabsCreated(String[] titles, String[] description, ArrayList<Fragment> fragments) {
                            tabLayout.tabLayout.setOpenScan(false);
                            tabLayout.tabLayout.setViewPager(tabLayout.viewPager);
                            tabLayout.tabLayout.setCurrentTab(0);
                        }
                    });
                } else if (getBinding() instanceof FloorTabsBinding) {
                    FloorTabsBinding tabLayout = (FloorTabsBinding) getBinding();
                    tabLayout.tabLayout.setTextSelectColor(Color.parseColor("#000000"));
                    tabLayout.tabLayout.setTextUnselectColor(Color.parseColor("#B2B2B2"));
                    setViewMargins(tabLayout.llContainer, DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    // Group-buy tabs are built only once categories have loaded; with an empty
                    // list the holder keeps whatever pager state it had before.
                    if (!ListUtils.isEmpty(entity.getGrouponSceneList())) {
                        tabLayout.viewPager.setId(toViewId(position));
                        if (tabPageListener == null) {
                            tabPageListener = new TabPageChangeListener(tabLayout.viewPager);
                            tabLayout.viewPager.addOnPageChangeListener(tabPageListener);
                        }
                        String[] tabs = new String[entity.getGrouponSceneList().size()];
                        List<Fragment> list = new ArrayList<>(tabs.length);
                        // One tab per category, named after it, with each fragment built from the
                        // category id and told its index so its load callback can report back.
                        for (int i = 0; i < tabs.length; i++) {
                            GrouponCategoryEntity soloEntity = entity.getGrouponSceneList().get(i);
                            tabs[i] = soloEntity.getName();
                            list.add(GoodsActivityListFragment.newInstance(soloEntity.getId(), 1, 2)
                                    .setLoadCallback(new ItemLoadListener() {
                                        @Override
                                        public void completeLoad(View v, int position) {
                                            tabLayout.viewPager.setObjectForPosition(v, position);
                                        }
                                    }, i));
                        }
                        // The adapter is set before setViewPager so the tab strip can read the
                        // page titles from it.
                        tabLayout.viewPager.setAdapter(createPagerAdapter(fragmentManager, tabs, list));
                        tabLayout.tabLayout.setOpenScan(false);
                        tabLayout.tabLayout.setViewPager(tabLayout.viewPager);
                        tabLayout.tabLayout.setCurrentTab(0);
                    }
                } else if (getBinding() instanceof FloorPagerBinding) {
                    FloorPagerBinding tabLayout = (FloorPagerBinding) getBinding();
                    tabLayout.tabLayout.setTextSelectColor(Color.parseColor("#000000"));
                    tabLayout.tabLayout.setTextUnselectColor(Color.parseColor("#B2B2B2"));
                    setViewMargins(tabLayout.llContainer, DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    if (!ListUtils.isEmpty(entity.getGrouponSceneList())) {
                        String[] tabs = new String[entity.getGrouponSceneList().size()];
                        List<Fragment> list = new ArrayList<>(tabs.length);
                        for (int i = 0; i < tabs.length; i++) {
                            GrouponCategoryEntity soloEntity = entity.getGrouponSceneList().get(i);
                            tabs[i] = soloEntity.getName();
                            // Built with the other mode flag and no load callback; the offscreen
                            // limit of 2 below is set here directly, since this branch attaches no
                            // page listener.
                            list.add(GoodsActivityListFragment.newInstance(soloEntity.getId(), 0, 2));
                        }
                        tabLayout.viewPager.setId(toViewId(position));
                        tabLayout.viewPager.setOffscreenPageLimit(2);
                        tabLayout.viewPager.setAdapter(createPagerAdapter(fragmentManager, tabs, list));
                        tabLayout.tabLayout.setOpenScan(false);
                        tabLayout.tabLayout.setViewPager(tabLayout.viewPager);
                        tabLayout.tabLayout.setCurrentTab(0);
                    }
                } else if (getBinding() instanceof CouponTagsBaseBinding) {
                    CouponTagsBaseBinding tagLayout = (CouponTagsBaseBinding) getBinding();
                    setViewMargins(tagLayout.getRoot(), DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
                    FlexboxLayout boxLayout = tagLayout.tagsLayout;
                    // Clears the tags from the previous bind before adding new ones, since the
                    // holder can be reused.
                    boxLayout.removeAllViews();
                    boxLayout.setFlexWrap(FlexWrap.NOWRAP);
                    if (!ListUtils.isEmpty(entity.getCouponList())) {
                        for (CouponEntity coupon : entity.getCouponList()) {
                            SingleTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_item_floor_coupon_item, boxLayout, false);
                            // Tag text is filled from the coupon's condition and discount amounts
                            // through a format string resource.
                            binding.labelText.setText(String.format(getContext().getString(R.string.sharemall_format_coupon_info), coupon.getCondition_num(), coupon.getDiscount_num()));
                            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-2, -1);
                            // Only the first tag gets a minimum width: its text width measured
                            // with the label's paint plus 22dp.
                            if (boxLayout.getFlexItemCount() == 0) {
                                layoutParams.setMinWidth((int) binding.labelText.getPaint().measureText(binding.labelText.getText().toString()) + DensityUtils.dp2px(22.0F));
                            }
                            boxLayout.addView(binding.getRoot(), layoutParams);
                            // Stops after the second tag: the count is 1 after the first coupon
                            // and 2 after the second, so at most two tags are shown however many
                            // coupons exist.
                            if (boxLayout.getFlexItemCount() > 1) {
                                break;
                            }
                        }
                    }
                }
                // Called after the floor-specific setup so the base holder can finish binding the
                // entity.
                super.bind(entity);
            }

            @Override
            public void doClick(View v) {
                super.doClick(v);
                // Clicks are told apart by view id: the coupon row, the list header, and the two
                // "all" links.
                if (v.getId() == R.id.ll_coupon) {
                    loadCoupons(getItem(position), true);
                } else if (v.getId() == R.id.ll_title) {
                    NewFloorEntity.FloorDataBean temp = new NewFloorEntity.FloorDataBean();
                    // Builds a route item for the list header: type 6 routes with type 4, type 7
                    // with type 5, both carrying floorParam, and type 8 routes with type 6 and no
                    // parameter.
                    switch (getItem(position).getType()) {
                        case 6:
                            temp.setType(String.valueOf(4));
                            temp.setParam(floorParam);
                            break;
                        case 7:
                            temp.setType(String.valueOf(5));
                            temp.setParam(floorParam);
                            break;
                        case 8:
                            temp.setType(String.valueOf(6));
                            break;
                    }
                    // Routing happens only when getType() is positive; floor types other than 6, 7
                    // and 8 are given no type above.
                    if (temp.getType() > 0) {
                        openFloorItem(temp);
                    }
                } else if (v.getId() == R.id.tv_all_seckill) {
                    IntentUtils.startActivity(getContext(), SeckillAreaActivity.class);
                } else if (v.getId() == R.id.tv_all_group) {
                    IntentUtils.startActivity(getContext(), GrouponAreaActivity.class);
                }
            }

            // Keeps an auto-height pager sized to its current page by calling resetHeight with
            // each newly selected index.
            class TabPageChangeListener implements ViewPager.OnPageChangeListener {

                private ChildAutoHeightViewPager pager;

                TabPageChangeListener(ChildAutoHeightViewPager pager) {
                    this.pager = pager;
                    this.pager.setOffscreenPageLimit(2);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    pager.resetHeight(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            }
        };
    }

    /**
     * Builds flash-sale tabs: the loaded scenes plus one appended extra scene, each labelled with
     * a time or a "tomorrow" string and a status line. The pager adapter is set before
     * factory.onTabsCreated is called, so the factory can attach its tab strip to a pager that
     * already has pages.
     */
    public void bindSeckillTabs(NewFloorEntity entity, ViewPager pager, SeckillTabFactory factory) {
        List<SeckillSceneEntity> list = new ArrayList<>();
        // Reference time is the device clock, replaced by the first scene's server now_time when
        // scenes were loaded.
        String zoon = DateUtils.getNowTime();
        if (!ListUtils.isEmpty(entity.getSecondkillSceneList())) {
            list.addAll(entity.getSecondkillSceneList());
            zoon = list.get(0).getNow_time();
        }
        // The reference time is converted through toDateString and then to millis; nexttime is
        // exactly one day later. Example: a reference of T ms gives nexttime = T + 86,400,000.
        long seckilltime = DateUtils.toMillis(DateUtils.toDateString(zoon));
        long nexttime = seckilltime + TimeUnit.DAYS.toMillis(1L);
        // Always appends one extra scene whose tomorrow value is one millisecond past nexttime, so
        // the pager holds at least one tab even when loading failed.
        list.add(new SeckillSceneEntity()
                .setTomorrow(DateUtils.formatDate(new Date(nexttime + 1), "yyyy-MM-dd HH:mm:ss")));
        String[] tabs = new String[list.size()];
        String[] hits = new String[list.size()];
        ArrayList<Fragment> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SeckillSceneEntity soloEntity = list.get(i);
            // A scene that starts after nexttime gets the tomorrow title and the upcoming hint;
            // earlier scenes use their s_time as the title.
            if (DateUtils.toMillis(soloEntity.getStart_time()) > nexttime) {
                tabs[i] = ResourceUtils.getString(R.string.sharemall_tomorrow_seckill_good);
                hits[i] = ResourceUtils.getString(R.string.sharemall_begin_in_a_minute);
            } else {
                tabs[i] = soloEntity.getS_time();
                // For scenes within the window, the hint says upcoming when start_time is after
                // the scene's own now_time, and underway otherwise, including when the two are
                // equal.
                if (DateUtils.toMillis(soloEntity.getStart_time()) > DateUtils.toMillis(soloEntity.getNow_time())) {
                    hits[i] = ResourceUtils.getString(R.string.sharemall_begin_in_a_minute);
                } else {
                    hits[i] = ResourceUtils.getString(R.string.sharemall_underway);
                }
            }
            // The tab text has two lines, time and status; hits keeps the status alone for the
            // callback.
            tabs[i] = tabs[i] + "\n" + hits[i];
            if (factory != null) {
                list1.add(factory.createFragment(soloEntity, i));
            }
        }
        // The adapter is built from the same tabs array as the labels, so titles and fragments
        // stay index-aligned.
        if (pager != null) {
            pager.setOffscreenPageLimit(2);
            pager.setAdapter(createPagerAdapter(fragmentManager, tabs, list1));
        }
        if (factory != null) {
            factory.onTabsCreated(tabs, hits, list1);
        }
    }

    /**
     * Dismisses any loading dialog before showing the toast, so a failed coupon click does not
     * leave the spinner on screen.
     */
    public void showError(String tip) {
        notifyWithoutRecycler();
        ToastUtils.show(tip);
    }

    /**
     * Shows a loading dialog, creating it only if none is currently held.
     */
    public void registerDataObserver() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.showLoading("");
    }

    /**
     * Dismisses the dialog and drops the reference, so the next registerDataObserver call creates
     * a new one.
     */
    public void notifyWithoutRecycler() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
            loadingDialog = null;
        }
    }

    /**
     * Lets each tab branch choose the fragment for every scene index and then wire its own tab
     * strip once all fragments exist and the pager adapter is set.
     */
    public interface SeckillTabFactory {
        Fragment createFragment(SeckillSceneEntity item, int position);

        void onTabsCreated(String[] titles, String[] description, ArrayList<Fragment> fragments);
    }

    /**
     * Used by tab fragments to report a loaded page view and its index back to the pager that
     * holds them.
     */
    public interface ItemLoadListener {
        void completeLoad(View v, int position);
    }
}
