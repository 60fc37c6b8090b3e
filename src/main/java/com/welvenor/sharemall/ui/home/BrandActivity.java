/*
 * Shows a pull-to-refresh list of brands, where each row holds its own nested list of goods, and
 * opens a good's detail page when one of those goods is tapped. loadData asks SeckillApi for a
 * page of ten brands and hands it to showPage. Each successful page, and each refresh, also
 * fetches a brand share image whose URL is kept in a field. The outer adapter builds a fresh inner
 * adapter on every bind and feeds it that row's item_list, so the inner rows match the bound
 * brand. Network callbacks are bound to the activity's DESTROY event, and onComplete ends each one
 * with finishLoad.
 */
package com.welvenor.sharemall.ui.home;

import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.BrandEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;
import com.welvenor.sharemall.databinding.AbstractBrandItemBinding;
import com.welvenor.sharemall.databinding.AbstractBrandListBinding;
import com.welvenor.sharemall.databinding.ListBaseBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/**
 * 分页品牌清单
 */
public class BrandActivity extends BaseSkinXRecyclerActivity<ListBaseBinding, BrandEntity> {
    /**
     * Image URLs filled by loadShareImg for types "1", "2" and "3" in that order; each stays null
     * until its request succeeds with non-null data.
     */
    private String firstShareImgUrl;
    private String secondShareImgUrl;
    private String thirdShareImgUrl;

    private void loadShareImg(String type) {
        Observable<BaseData<VIPShareImgEntity>> listObservable;
        // The endpoint is picked by type: "1" gives the new-people image, "2" the VIP image, and
        // anything else the brand image, with "2" passed in every case. For example,
        // loadShareImg("3") matches neither string and falls through to getBrandShareImg.
        listObservable = TextUtils.equals("1", type) ? ApiClient.create(SeckillApi.class).getNewPeopleShareImg("2") :
                TextUtils.equals("2", type) ? ApiClient.create(SeckillApi.class).getVipShareImg("2") :
                        ApiClient.create(SeckillApi.class).getBrandShareImg("2");
        listObservable.compose(RxSchedulers.ioMain()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ApiObserver<BaseData<VIPShareImgEntity>>() {
            @Override
            protected void onError(ApiException ex) {
                showError(ex.getMessage());
            }

            public void onSuccess(BaseData<VIPShareImgEntity> data) {
                // A zero errcode with null data returns quietly and leaves the stored URL
                // unchanged; a non-zero errcode shows the server's message instead.
                if (data.getErrcodeJugde() == 0) {
                    if (data.getData() == null)
                        return;
                    // Only "1", "2" and "3" store anything; any other type still fetches the brand
                    // image, but the result is dropped.
                    switch (type) {
                        case "1":
                            firstShareImgUrl = data.getData().getImg_url();
                            break;
                        case "2":
                            secondShareImgUrl = data.getData().getImg_url();
                            break;
                        case "3":
                            thirdShareImgUrl = data.getData().getImg_url();
                            break;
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
            public void onNext(BaseData<VIPShareImgEntity> data) {
                // Each emitted response is routed to onSuccess, where the errcode check is made.
                onSuccess(data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Same layout as BuyAndVipActivity; it must yield a ListBaseBinding, because initView
        // casts the binding to that type to reach rvList.
        return R.layout.sharemall_activity_buyandvip;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_brand_selection));
        recyclerView = ((ListBaseBinding) binding).rvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading more is switched off, so the list is filled only through refresh; this activity
        // is the listener, and its onRefresh is overridden below.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseRecyclerAdapter<BrandEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_brand_all_list;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<BrandEntity>(binding) {
                    @Override
                    public void bind(BrandEntity item) {
                        super.bind(item);
                        // A new layout manager and inner adapter are created on every bind, so a
                        // recycled row never keeps the previous brand's goods.
                        getBrandBinding().contentList.setLayoutManager(new LinearLayoutManager(BrandActivity.this.getContext()));
                        getBrandBinding().contentList.setNestedScrollingEnabled(false);
                        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<BrandEntity.ItemListBean, BaseViewHolder>(BrandActivity.this.getContext()) {
                            @Override
                            public int getItemLayout(int viewType) {
                                return R.layout.sharemall_item_brand;
                            }

                            @Override
                            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                return new BaseViewHolder<BrandEntity.ItemListBean>(binding) {
                                    @Override
                                    public void bind(BrandEntity.ItemListBean item) {
                                        // After the base bind, the old price's paint is set to the
                                        // strike-through flag so it shows as a crossed-out price.
                                        super.bind(item);
                                        ((AbstractBrandItemBinding) getBinding()).oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    }

                                    @Override
                                    public void doClick(View view) {
                                        super.doClick(view);
                                        // Opens the detail page for the inner good at this
                                        // holder's position and passes its id as the "item_id"
                                        // extra.
                                        IntentUtils.startActivity(context, GoodDetailPageActivity.class,
                                                "item_id", getItem(position).getItem_id());
                                    }
                                };
                            }
                        };
                        getBrandBinding().contentList.setAdapter(adapter);
                        // The inner rows come from the brand at this holder's position, which is
                        // the same entry as item.
                        adapter.setItems(items.get(position).getItem_list());
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getBrandBinding();
                    }

                    public AbstractBrandListBinding getBrandBinding() {
                        // getBinding is overridden to return this typed binding, so this method
                        // must call super.getBinding; calling getBinding here would recurse
                        // forever.
                        return (AbstractBrandListBinding) super.getBinding();
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshComplete() {
        recyclerView.refreshComplete();
    }

    @Override
    protected void loadData() {
        // The page index is derived from the rows held by PageUtils, and the page size is fixed at
        // 10.
        ApiClient.create(SeckillApi.class).getBrandList(PageUtils.getPage(pageIndex), 10)
                .compose(RxSchedulers.ioMain()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<BrandEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    public void onSuccess(BaseData<ShareMallPageEntity<BrandEntity>> data) {
                        if (data.getErrcodeJugde() == 0) {
                            // A good page is shown first, and then the brand share image is
                            // requested again, so every page load also refreshes thirdShareImgUrl.
                            showPage(data.getData());
                            loadShareImg("3");
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<BrandEntity>> data) {
                        onSuccess(data);
                    }
                });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // After the base refresh, the brand share image is requested directly as well.
        loadShareImg("3");
    }
}
