/*
 * Shows one VIP gift good as a four-row list (image banner, shipping info, a plain row and a web
 * view of the detail page) and lets the user buy it at once or share it. initData starts two
 * independent requests keyed by the intent's "item_id": loadSpecs stores the first spec's id and
 * price, and loadData fetches the good itself, passing it to showGoodsDetail on completion, which
 * rebuilds dataList and hands it to the adapter. The buy click merges both results into a one-good
 * cart for FillOrderActivity, so it only proceeds once both requests have delivered. Both
 * subscriptions end when the activity is destroyed.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.AbstractWebViewBinding;
import com.welvenor.sharemall.databinding.BannerBaseBinding3;
import com.welvenor.sharemall.databinding.BaseRecyclerBottomBinding;
import com.welvenor.sharemall.databinding.GoodsDetailBaseBinding2;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.event.ShareEvent;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodDetailUrlEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.SpecsGroupEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.sharemall.widget.AgreementWebClient;
import com.welvenor.sharemall.widget.AppJsBridge;
import com.welvenor.sharemall.widget.BannerHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VIPGiftDetailActivity extends BaseSkinXRecyclerActivity<BaseRecyclerBottomBinding, BaseEntity> {

    /**
     * Set by the detail request only when the good comes back with status 5, then passed to
     * showGoodsDetail; the info row and the buy click read it, and null means no usable good has
     * arrived.
     */
    private GoodsDetailedEntity goodsDetail;

    /**
     * Created in initData and refilled by showGoodsDetail with four rows in a fixed order whose
     * classes getItemViewType maps to layouts.
     */
    private List<BaseEntity> dataList;

    /**
     * Taken from the first spec group that loadSpecs returns; they stay null if that list is empty
     * or the request fails, and a null specId blocks buying.
     */
    private String specId;
    private String specPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipgift_detail;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        if (id == R.id.tv_more_gift) {
            finish();
        } else if (id == R.id.ll_buy_now) {
            // Buying is refused until loadSpecs has supplied a spec id and the good has loaded.
            if (ListUtils.isEmpty(specId) || goodsDetail == null) {
                ToastUtils.show(getString(R.string.sharemall_lack_good_parameters));
                return;
            }
            // The good is wrapped as a list holding one ShopCartEntity for the good's shop, whose
            // goods list holds just this good, and passed under "shop_carts".
            ArrayList shopCarts = new ArrayList<>();
            ShopCartEntity entity = new ShopCartEntity();
            entity.setShop(goodsDetail.getShop());
            List<GoodsDetailedEntity> goods = new ArrayList<>();
            // These setters change the cached goodsDetail itself: quantity is fixed at 1, and the
            // spec id and spec price from loadSpecs replace the detail's own values.
            goodsDetail.setNum("1");
            goodsDetail.setIvid(specId);
            goodsDetail.setPrice(specPrice);
            goods.add(goodsDetail);
            entity.setList(goods);
            shopCarts.add(entity);
            Bundle bundle = new Bundle();
            bundle.putSerializable("shop_carts", shopCarts);
            IntentUtils.startActivity(getContext(), FillOrderActivity.class, bundle);
        } else if (id == R.id.tv_share_now) {
            // The share event goes through the default EventBus, so it reaches whichever
            // subscriber is registered when the screen closes.
            finish();
            EventBus.getDefault().post(new ShareEvent());
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_vip_gift));
        // Only the presence of "hideBottom" counts, not its value; it swaps the buy bar for the
        // share button.
        if (getIntent().hasExtra("hideBottom")) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.shareNowText.setVisibility(View.VISIBLE);
        }
        recyclerView = binding.goodsRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used; showGoodsDetail also calls setNoMore(true) once the rows
        // are in.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        adapter = new BaseRecyclerAdapter<BaseEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                // The view types come from getItemViewType below: 1 banner, 2 info, 4 web view,
                // and any other type (3, the plain BaseEntity row) gets the web layout.
                if (viewType == 1) {
                    return R.layout.sharemall_item_vip_gift_detail_banner;
                } else if (viewType == 2) {
                    return R.layout.sharemall_item_vip_gift_detail_info;
                } else if (viewType == 4) {
                    return R.layout.sharemall_item_good_detail_webview;
                } else {
                    return R.layout.sharemall_item_good_detail_web;
                }
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    private void openBannerPreview(List imgUrls, View view, int pos) {
                        IntentUtils.previewImages(VIPGiftDetailActivity.this.getActivity(), imgUrls, pos);
                    }

                    @Override
                    public void bind(Object item) {
                        super.bind(item);
                        // The binding class of the row picks how it is filled; rows whose binding
                        // matches none of the three are left to the base bind.
                        if (getBinding() instanceof BannerBaseBinding3) {
                            BannerBaseBinding3 bannerBaseBinding = (BannerBaseBinding3) getBinding();
                            ShareMallPageEntity entity = (ShareMallPageEntity) adapter.getItem(position);
                            List imgUrls = new ArrayList();
                            for (BannerEntity bannerEntity : (List<BannerEntity>) entity.getList()) {
                                imgUrls.add(bannerEntity.getImg_url());
                            }
                            // With no image urls the banner is neither configured nor started.
                            if (imgUrls.isEmpty()) {
                                return;
                            }
                            // Pages turn every 5000 ms with an 1800 ms transition; tapping a page
                            // opens the image preview on all urls, starting at the tapped index.
                            bannerBaseBinding.banner.setDelayedTime(5000);
                            bannerBaseBinding.banner.setDuration(1800);
                            bannerBaseBinding.banner.setIndicatorVisible(false);
                            bannerBaseBinding.banner.setBannerPageClickListener((view, pos) -> openBannerPreview(imgUrls, view, pos));
                            bannerBaseBinding.banner.setPages(imgUrls, BannerHolder::new);
                            bannerBaseBinding.banner.start();
                        } else if (getBinding() instanceof GoodsDetailBaseBinding2) {
                            GoodsDetailBaseBinding2 goodsDetailBaseBinding = (GoodsDetailBaseBinding2) getBinding();
                            // Reads the goodsDetail field, which showGoodsDetail sets together
                            // with this row. A postage of "8" that parses above zero shows the
                            // carriage label followed by "8"; "0" shows the free-shipping text.
                            goodsDetailBaseBinding.nameText.setText(ListUtils.toFloat(goodsDetail.getPostage()) > 0 ?
                                    getString(R.string.sharemall_order_carriage2) + goodsDetail.getPostage() :
                                    getString(R.string.sharemall_free_shipping));
                        } else if (getBinding() instanceof AbstractWebViewBinding) {
                            AbstractWebViewBinding binding = (AbstractWebViewBinding) getBinding();
                            WebView webView = binding.webView;
                            // Setting a WebViewClient keeps links opening inside this view instead
                            // of handing them to a browser app.
                            webView.setWebViewClient(new WebViewClient());
                            webView.setWebChromeClient(new WebChromeClient());
                            AgreementWebClient.initSettings(webView.getSettings());
                            // 隐藏滚动条
                            webView.setHorizontalScrollBarEnabled(false);
                            webView.setVerticalScrollBarEnabled(false);

                            // Compatibility mode lets passive http resources such as images load
                            // inside an https page but blocks http scripts. This setting exists
                            // only from API 21.
                            if (Build.VERSION.SDK_INT >= 21) {
                                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            }

                            // Page scripts can call the AppJsBridge methods through the global
                            // name "App".
                            webView.addJavascriptInterface(new AppJsBridge(VIPGiftDetailActivity.this.getActivity()), "App");
                            GoodDetailUrlEntity entity = (GoodDetailUrlEntity) item;
                            // The detail uri is relative and is appended to UrlConfig.baseUrl; an
                            // empty uri leaves the view blank. Settings and the load repeat each
                            // time the row is bound again.
                            if (!ListUtils.isEmpty(entity.getDetailUri())) {
                                webView.loadUrl(UrlConfig.baseUrl + entity.getDetailUri());
                            }
                        }
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                    }
                };
            }

            @Override
            public int getItemViewType(int position) {
                // The plain BaseEntity that showGoodsDetail adds as its third row matches none of
                // these checks and falls through to type 3.
                if (adapter.getItem(position) instanceof ShareMallPageEntity) {
                    return 1;
                } else if (adapter.getItem(position) instanceof GoodsDetailedEntity) {
                    return 2;
                } else if (adapter.getItem(position) instanceof GoodDetailUrlEntity) {
                    return 4;
                }
                return 3;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        loadSpecs();
        // loadSpecs and the detail fetch run in parallel with no order between them, which is why
        // the buy click checks both specId and goodsDetail.
        binding.goodsRecycler.refresh();
    }

    @Override
    protected void loadData() {
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so late
        // responses do not touch a closed screen.
        ApiClient.create(GoodsApi.class).getGoodsDetail(getIntent().getStringExtra("item_id")).compose(RxSchedulers.<BaseData<GoodsDetailedEntity>>ioMain())
                .compose(this.<BaseData<GoodsDetailedEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<GoodsDetailedEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<GoodsDetailedEntity> o) {
                        // Results are stored here but only shown in onComplete; RxJava calls
                        // onComplete or onError but never both, so a failed request shows no rows.
                        onSuccess((BaseData<GoodsDetailedEntity>) o);
                    }

                    public void onSuccess(BaseData<GoodsDetailedEntity> data) {
                        // A non-zero errcode, a null good or any status other than 5 each shows a
                        // message and closes the screen; only status 5 keeps the good.
                        if (data.getErrcode() == 0) {
                            if (data.getData() == null) {
                                ToastUtils.show(getString(R.string.sharemall_no_commodity_information));
                                finish();
                            } else if (data.getData().getStatus() == 5) {
                                // status 5: the goods are on the shelf
                                goodsDetail = data.getData();
                            } else {
                                ToastUtils.show(getString(R.string.sharemall_goods_not_on_the_shelf));
                                finish();
                            }
                        } else {
                            showToast(data.getErrmsg());
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                        // After a branch that called finish, goodsDetail stays null and nothing is
                        // rendered.
                        if (goodsDetail != null) {
                            showGoodsDetail(goodsDetail);
                        }
                    }
                });
    }

    public void showGoodsDetail(GoodsDetailedEntity data) {
        goodsDetail = data;

        // The share button is enabled only when the stock parses to more than zero, e.g. "3"
        // enables it and "0" disables it.
        binding.shareNowText.setEnabled(ListUtils.toInt(data.getStock()) > 0);

        ShareMallPageEntity entity = new ShareMallPageEntity();
        for (String imgUrl : data.getItemImgs()) {
            entity.getList().add(new BannerEntity(imgUrl));
        }
        // Clearing first makes a refresh replace the four rows instead of appending another set.
        dataList.clear();
        dataList.add(entity);
        dataList.add(data);
        dataList.add(new BaseEntity());
        dataList.add(new GoodDetailUrlEntity(data.getRich_text(), data.getParam()));
        adapter.setItems(dataList);
        binding.goodsRecycler.setNoMore(true);
    }

    private void loadSpecs() {
        ApiClient.create(ShopCartApi.class).getAllItemSpecs(
                getIntent().getStringExtra("item_id"))
                .compose(RxSchedulers.<BaseData<List<SpecsGroupEntity>>>ioMain())
                .compose(this.<BaseData<List<SpecsGroupEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<SpecsGroupEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<List<SpecsGroupEntity>> o) {
                        onSuccess((BaseData<List<SpecsGroupEntity>>) o);
                    }

                    public void onSuccess(BaseData<List<SpecsGroupEntity>> data) {
                        // Only the first spec group is used: for groups [A, B], A's ivid and price
                        // are kept. An error only shows a message; the screen stays open and
                        // buying is refused later.
                        if (data.getErrcodeJugde() == 0) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                specId = data.getData().get(0).getIvid();
                                specPrice = data.getData().get(0).getPrice();
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both requests call updateNoMore when they complete, whichever finishes
                        // first.
                        updateNoMore();
                    }
                });
    }

}
