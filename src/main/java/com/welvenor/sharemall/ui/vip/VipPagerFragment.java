/*
 * Builds the VIP page: a header with cached user info, a growth progress bar and a row of banner
 * images, above a two-column grid of gift goods. initData starts a refresh, which runs loadData,
 * and loads the banners once. loadData fetches growth info, and when that request completes or
 * fails it chains into loadGiftList, so the gifts load after the progress request ends. Banner and
 * gift responses are drawn into headerBinding and goodsAdapter, which initView creates, so
 * initView must run first. The status bar is set to dark text when the view is created and each
 * time the fragment is shown again.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.data.api.BaseHomeApi;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.data.entity.vip.VIPProgressEntity;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.VipHeaderBindingBase;
import com.welvenor.sharemall.widget.TipsDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class VipPagerFragment extends BaseXRecyclerFragment<RecyclerBinding2, VIPGiftEntity>
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Adapter for the gift grid, kept in its own field so loadGiftList can replace its items.
     */
    private BaseRecyclerAdapter<VIPGiftEntity, BaseViewHolder> goodsAdapter;// 商品列表适配器
    /**
     * Header holding user info, the growth bar and the banner strip; it is added to the recycler
     * as a header, not to the layout.
     */
    private VipHeaderBindingBase headerBinding;
    public static final String CLASS_NAME = VipPagerFragment.class.getName();

    /**
     * First step of each refresh: loads growth figures into the header, then hands over to
     * loadGiftList.
     */
    private void loadVipProgress() {
        ApiClient.create(VipMemberApi.class).getGrowthInfo(null).compose(RxSchedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<VIPProgressEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMsg());
                        // An Rx stream that errors does not reach onComplete, so calling it here
                        // keeps the gift list loading even when the progress request fails.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<VIPProgressEntity> datas) {
                        // A missing body leaves the header untouched but still continues to the
                        // gift list.
                        if (datas.getErrcode() == 0 && datas.getData() != null) {
                            headerBinding.setVipProgress(datas.getData());
                            // The bar's maximum is current growth plus the growth still lacking.
                            // For example, 300 earned and 200 lacking gives a max of 500 with
                            // progress 300, a bar 60% full; tvMissingGrowth shows that same total.
                            int max = datas.getData().getGrowth() + datas.getData().getLess_growth();
                            headerBinding.tvMissingGrowth.setText(String.valueOf(max));

                            headerBinding.scoreProgress.setShowText(false);
                            headerBinding.scoreProgress.setMax(max);
                            headerBinding.scoreProgress.setProgress(datas.getData().getGrowth());
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadGiftList();
                    }
                });
    }

    private void loadGiftList() {
        // Requests page 0 with a size of 5000, so the gifts arrive in a single response. Load-more
        // is off, so this is the only gift request in a refresh.
        ApiClient.create(VipMemberApi.class).getGiftList(0, 5000, "4").compose(RxSchedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<VIPGiftEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMsg());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<VIPGiftEntity>> datas) {
                        if (datas.getErrcode() == 0) {
                            // Items are replaced only by a non-empty list; an empty or missing
                            // list keeps whatever the grid showed before.
                            if (datas.getData() != null && !ListUtils.isEmpty(datas.getData().getList())) {
                                goodsAdapter.setItems(datas.getData().getList());
                            }
                        } else {
                            showToast(datas.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Lets the base class end the refresh once the last request in the chain
                        // completes.
                        updateNoMore();
                    }
                });
    }

    private void loadBanners() {
        // Runs only from initData, so pull-to-refresh does not reload the banners.
        ApiClient.create(BaseHomeApi.class).bannerList(16).compose(RxSchedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<BannerEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMsg());
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<BannerEntity>> datas) {
                        if (datas.getErrcodeJugde() == 0) {
                            if (!ListUtils.isEmpty(datas.getData().getList())) {
                                FlexboxLayout flexboxLayout = headerBinding.flexPics;
                                // Clearing first stops a repeated load from stacking duplicate
                                // images.
                                flexboxLayout.removeAllViews();
                                // No wrapping plus centered items keep the banners on a single
                                // line.
                                flexboxLayout.setFlexWrap(FlexWrap.NOWRAP);
                                flexboxLayout.setAlignItems(AlignItems.CENTER);
                                for (BannerEntity banner : datas.getData().getList()) {
                                    // Each image shows the default picture until ImageLoader fills
                                    // in the banner's image URL.
                                    ImageView imageView = new ImageView(getContext());
                                    imageView.setImageResource(R.drawable.baselib_bg_default_pic);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    imageView.setOnClickListener(v -> {
                                        showTips(banner, v);
                                    });
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each banner is
                                    // as wide as the strip and as tall as its image, with 15 dp
                                    // side margins converted to pixels.
                                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-1, -2);
                                    layoutParams.setMargins(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), 0);
                                    flexboxLayout.addView(imageView, layoutParams);
                                    ImageLoader.display(getContext(), banner.getImg_url(), imageView);
                                }
                            }
                        } else {
                            showToast(datas.getErrmsg());
                        }
                    }

                    // Tapping a banner opens a dialog titled with its name and showing its remark;
                    // the clicked view is not used.
                    private void showTips(BannerEntity banner, View imageView) {
                        new TipsDialog(getContext())
                                .setTitle(banner.getName())
                                .setContent(banner.getRemark())
                                .show();
                    }

                    // Left empty: banners do not drive the list's refresh state, so updateNoMore
                    // is not called here.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Dark status bar text to suit the white background set on the next line.
        initImmersionBar();
        binding.rootLayout.setBackgroundColor(Color.WHITE);
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sharemall_item_vip_page_top, binding.rootLayout, false);
        // User info comes from the local cache when the view is built; no request in this class
        // refreshes it.
        headerBinding.setUserInfo(CacheManager.get(ShareMallUserInfoEntity.class));
        headerBinding.setClickListener(this::onClick);
        recyclerView = binding.recyclerView;
        // Two gift items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Load-more is off because the whole gift list arrives in one request.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.addHeaderView(headerBinding.getRoot());
        recyclerView.setAdapter(goodsAdapter = new BaseRecyclerAdapter<VIPGiftEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_goods_vip;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Opens the gift detail screen with the tapped gift's item_id.
                        IntentUtils.startWithParam(VipPagerFragment.this.getContext(), VIPGiftDetailActivity.class,
                                "item_id", getItem(position).getItem_id());
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        // Banners load alongside the refresh chain, and only this once.
        recyclerView.refresh();
        loadBanners();
    }

    @Override
    protected void loadData() {
        loadVipProgress();
    }

    /**
     * reset clears earlier bar settings before dark text is applied, so the result does not depend
     * on what another screen set.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_upgrade_vip) {// VIP升级
            IntentUtils.start(getContext(), VipUpgradeActivity.class);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplied when the fragment becomes visible again, because bar settings made while it
        // was hidden would otherwise remain.
        if (!hidden) {
            initImmersionBar();
        }
    }
}
