/*
 * Drives a product detail screen: a header list of banner, product info, material, comment, tab
 * and web content rows, plus a footer of buy, cart, share, chat and remind actions. onGoodsLoaded
 * stores the product and starts a chain of requests, each started from the previous one's
 * onComplete: coupons (only when activity_type is 0), then material, then specs, then groupon
 * teams (only for group goods), and finally showDetailList fills the adapter. Each onError calls
 * onComplete, so a failed step does not stop the chain. The adapter binds each row from fields
 * that the chain fills (goodsDetail, couponPage, material, specsText, grouponTeams), so those
 * fields must be set before showDetailList runs. Footer clicks go through onClick and row clicks
 * through the holder's doClick; both can open the shared buy dialog through showBuyDialog.
 */
package com.welvenor.sharemall.ui.good;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.MoneyUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.baselibrary.widget.ScrollSpeedLinearLayoutManger;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.CouponApi;
import com.welvenor.sharemall.data.api.GrouponApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.api.MaterialApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.coupon.CouponEntity;
import com.welvenor.sharemall.data.entity.floor.MaterialEntity;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.data.entity.good.GoodDetailUrlEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.GoodsLabelEntity;
import com.welvenor.sharemall.data.entity.good.SpecsEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.event.TabSelectEvent;
import com.welvenor.sharemall.databinding.AbstractBannerBinding2;
import com.welvenor.sharemall.databinding.AbstractCommentItemBinding;
import com.welvenor.sharemall.databinding.AbstractGoodsFooterBinding;
import com.welvenor.sharemall.databinding.CheckableItemBaseBinding;
import com.welvenor.sharemall.databinding.GoodsDetailedBaseBinding;
import com.welvenor.sharemall.databinding.TextViewBaseBinding;
import com.welvenor.sharemall.databinding.WebViewBaseBinding;
import com.welvenor.sharemall.ui.good.order.GrouponPayResultActivity;
import com.welvenor.sharemall.ui.home.groupon.GrouponTeamAdapter;
import com.welvenor.sharemall.ui.home.groupon.GrouponTeamListActivity;
import com.welvenor.sharemall.ui.shopcart.ShopCartActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.welvenor.sharemall.util.ServiceChatHelper;
import com.welvenor.sharemall.widget.AutoPollRecyclerView;
import com.welvenor.sharemall.widget.BannerHolder;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhy.view.flowlayout.FlowLayout;
import com.welvenor.sharemall.ui.good.TagAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one product's details; binding, recyclerView, loadGoods and the loading helpers are
 * inherited from BaseGoodsDetailedFragment, and binding here is the footer binding type.
 */
public class GoodDetailFragment extends BaseGoodsDetailedFragment<AbstractGoodsFooterBinding>  {


    /**
     * Null until onGoodsLoaded runs; removeCollection and isGroupGoods check for null, while the
     * load chain and row binding assume it is already set.
     */
    GoodsDetailedEntity goodsDetail;

    /**
     * Created on the first showBuyDialog call whose entryType is not 1, then reused; addCollection
     * flags it to refresh.
     */
    private GoodsBuyDialogFragment buyDialog;

    /**
     * Assigned in initView and filled only by showDetailList; its item classes decide which layout
     * each row uses.
     */
    BaseRecyclerAdapter<BaseEntity, BaseViewHolder> detailAdapter;

    /**
     * Property names from loadSpecs joined with a trailing space, e.g. "Red XL "; the info row
     * shows it only when it is non-empty.
     */
    String specsText;

    /**
     * Holds the most recent view passed back by a BannerHolder through onBannerViewCreated.
     */
    View bannerView;

    /**
     * 图文详情类型，1：商品详情图文；2：购买图文
     */
    int richTextType = 1;

    /**
     * Starts as an empty entity so the material row always has an item; loadMaterial may later
     * replace it with the first returned material.
     */
    MaterialEntity material = new MaterialEntity();

    /**
     * Kept as one list so the team adapter can wrap around it; it is refilled only from a
     * non-empty response, so an empty response leaves earlier teams in place.
     */
    List<GrouponTeamEntity> grouponTeams = new ArrayList<>();

    /**
     * Null until a coupon request succeeds; the info row shows the coupon strip only when this
     * page has items.
     */
    PageEntity<CouponEntity> couponPage;

    /**
     * Captured when the web row binds and reused by the tab clicks; while it is null, a tab click
     * only records richTextType.
     */
    WebView webView;

    /**
     * 加载优惠券
     */
    private void loadCoupons(boolean isShow) {
        // isShow true means the user asked for the coupon dialog; false means the call is the
        // first step of the load chain and shows no spinner or dialog.
        if (isShow) {
            showLoading("");
        }

        // Bound until DESTROY_VIEW, so a response that arrives after the view is gone is not
        // delivered to this observer.
        ApiClient.create(CouponApi.class).listCoupons("item", null,
                goodsDetail.getItem_id(), 0, 5000)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<CouponEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // An RxJava observer gets either onError or onComplete, never both, so
                        // onComplete is called by hand to keep the chain going or end loading.
                        showError(ex.getErrorMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<CouponEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // Stored in both modes, so the coupon strip can use a list that was
                            // loaded from a tap as well.
                            couponPage = data.getData();
                            if (isShow) {
                                // The dialog receives the whole coupon list; the info row's strip
                                // shows only the first three.
                                GoodsCouponDialogFragment.newInstance(
                                        (ArrayList<CouponEntity>) couponPage.getList())
                                        .show(getChildFragmentManager(), TAG);
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // In chain mode completion moves on to loadMaterial; after a user tap it
                        // only calls updateNoMore.
                        if (!isShow) {
                            loadMaterial();
                        } else {
                            updateNoMore();
                        }
                    }
                });
    }

    /**
     * entryType values used in this class: 0 normal buy or cart, 1 single purchase of a group
     * product, 2 group buy, 3 joining an existing team; isCart is true only for the cart button on
     * ordinary goods.
     */
    private void showBuyDialog(boolean isCart, int entryType) {
        // 拼团商品单独购买时加载原商品
        if (entryType == 1) {
            showLoading("");
            // For entry 1 no dialog opens here; the item named by old_item_id is fetched through
            // loadGoods with true instead.
            loadGoods(goodsDetail.getMeItemActivity().getOld_item_id(), true);
        } else {
            // setGoods runs only when the dialog is created, so a reused dialog keeps its first
            // product and only its cart flag and entry type change.
            if (buyDialog == null) {
                buyDialog = new GoodsBuyDialogFragment()
                        .setGoods(goodsDetail)
                        .setShopCart(isCart);
                buyDialog.setEntryType(entryType);
                buyDialog.show(getChildFragmentManager(), TAG);
            } else {
                buyDialog.setShopCart(isCart);
                buyDialog.setEntryType(entryType);
                // The existing dialog is updated through a direct onStart call instead of a second
                // show.
                buyDialog.onStart();
            }
        }
    }

    /**
     * Returns true only when goodsDetail exists and can_buy is empty; a non-empty can_buy string
     * is itself the message shown as a toast.
     */
    private boolean removeCollection() {
        if (goodsDetail == null) {
            ToastUtils.showRes(R.string.sharemall_no_data);
            return false;
        } else if (!TextUtils.isEmpty(goodsDetail.getCan_buy())) {
            ToastUtils.show(goodsDetail.getCan_buy());
            return false;
        }
        return true;
    }

    /**
     * 是否是拼团商品
     */
    final boolean isGroupGoods() {
        // Null-safe, so it can run before onGoodsLoaded and then returns false.
        return goodsDetail != null && goodsDetail.isGroupItem();
    }

    /**
     * 检测拼团购买资格
     */
    final boolean checkGroupBuy() {
        // Ordinary goods always pass; group goods fail if the user already joined (a tips dialog
        // opens) or if hasStock is false (a toast shows).
        if (!isGroupGoods()) return true;
        if (goodsDetail.getGroupItem().joinedGroup()) {
            new GrouponJoinedTipsDialogFragment()
                    .setGoods(goodsDetail)
                    .show(getChildFragmentManager(), TAG);
            return false;
        }

        if (!hasStock()) {
            ToastUtils.showRes(R.string.sharemall_group_stock_not_enough);
            return false;
        }

        return true;
    }

    /**
     * 是否有库存，拼团团参团库存不足点击时提示库存不足
     */
    private boolean hasStock() {
        // Group goods need stock at least equal to the group size: stock "3" with number "5" gives
        // 3 >= 5, false. Other goods need stock above 0.
        if (goodsDetail.isGroupItem()) {
            return ListUtils.toInt(goodsDetail.getStock()) >=
                    ListUtils.toInt(goodsDetail.getGroupItem().getNumber());
        }
        return ListUtils.toInt(goodsDetail.getStock()) > 0;
    }

    /**
     * Rows are banner, info, material, the comment only when one exists, a plain BaseEntity, and
     * web content; getItemViewType maps each row by its class.
     */
    private void showDetailList() {
        updateNoMore();
        ArrayList<BaseEntity> data = new ArrayList<>();
        data.add(new BannerEntity(""));
        data.add(goodsDetail);
        data.add(material);
        if (goodsDetail.getMeCommet() != null) {
            data.add(goodsDetail.getMeCommet());
        }
        // A plain BaseEntity matches none of the instanceof checks, so it takes the super view
        // type and the default layout.
        data.add(new BaseEntity());
        // The binder reads rich text and param from goodsDetail directly; this entity only fixes
        // the row's view type.
        data.add(new GoodDetailUrlEntity(goodsDetail.getRich_text(), goodsDetail.getParam(), goodsDetail.getBuy_rich_text()));
        detailAdapter.setItems(data);
    }

    /**
     * Requests one material for the item; completion always continues to loadSpecs, whether the
     * response failed or not.
     */
    private void loadMaterial() {
        ApiClient.create(MaterialApi.class)
                .getMaterialsByItem(0, 1, goodsDetail.getItem_id(), 1)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<MaterialEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<MaterialEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // A null list leaves material unchanged; an empty list gets the "no
                            // material" text; otherwise the first item replaces the field.
                            // total_num is copied whenever the list is non-null.
                            if (data.getData().getList() != null) {
                                material.setRich_text(getString(R.string.sharemall_no_material_now));
                                if (data.getData().getList().size() == 0) {
                                    material.setRich_text(getString(R.string.sharemall_no_material_now));
                                } else {
                                    // Replacing the field is enough because showDetailList runs
                                    // later in the chain and adds whatever object material then
                                    // refers to.
                                    material = data.getData().getList().get(0);
                                }
                                material.setTotal_num(data.getData().getTotal_num());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadSpecs();
                    }
                });
    }

    /**
     * Unlike the other chain steps, this one is bound until DESTROY instead of DESTROY_VIEW.
     */
    private void loadSpecs() {
        ApiClient.create(ShopCartApi.class).getItemSpecs(goodsDetail.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<SpecsEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<List<SpecsEntity>> data) {
                        // On success only specsText changes; on failure it keeps its previous
                        // value and the error is shown.
                        if (data.getErrcodeJugde() == 0) {
                            StringBuffer buffer = new StringBuffer();
                            // Each name is followed by one space, so ["Red","XL"] becomes "Red XL
                            // ".
                            for (SpecsEntity specsEntity : data.getData()) {
                                buffer.append(specsEntity.getProp_name() + " ");
                            }
                            specsText = buffer.toString();
                        } else {
                            showError(data.getErrmsg());
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Group goods load their teams before the list is built; other goods go
                        // straight to showDetailList.
                        if (goodsDetail.isGroupItem()) {
                            loadGrouponTeams();
                        } else {
                            showDetailList();
                        }
                    }
                });
    }

    /**
     * Last optional step of the chain; fills grouponTeams, which the info row reads when it binds.
     */
    private void loadGrouponTeams() {
        ApiClient.create(GrouponApi.class).listGrouponTeams(0, 5000, goodsDetail.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<GrouponTeamEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<GrouponTeamEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null && !ListUtils.isEmpty(data.getData().getList())) {
                                grouponTeams.clear();
                                grouponTeams.addAll(data.getData().getList());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        showDetailList();
                    }
                });
    }

    /**
     * Fetches a chat token for this shop and item, then starts the chat with the cached user info,
     * the product and the returned entity.
     */
    private void openServiceChat() {
        showLoading("");
        ApiClient.create(MallApi.class)
                .getSobotTokenByShopId(1, goodsDetail.getShop_id(), goodsDetail.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<SobotSystemEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BaseData<SobotSystemEntity> data) {
                        if (data.getErrcode() == 0) {
                            ServiceChatHelper.getInstance().startChat(getContext(), CacheManager.get(ShareMallUserInfoEntity.class), goodsDetail, data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    public void onGoodsLoaded(GoodsDetailedEntity entity) {
        // Entry point of the load chain; the footer binding gets the product before any row
        // request starts.
        goodsDetail = entity;
        binding.setGoods(goodsDetail);
        // singleBuy is true for any cached role other than 0; the info row's groupItem flag uses
        // the same test.
        binding.setSingleBuy(CacheManager.getUserInfo(ShareMallUserInfoEntity.class).getRole() != 0);
        if (goodsDetail.isGroupItem()) {
            // Group goods grey out both footer buttons when hasStock fails, and the separate group
            // price view is hidden in both cases.
            if (hasStock()) {
                binding.tvPrice.setBackgroundResource(R.drawable.sharemall_gradient_d72b18_d71857_black);
                binding.tvAddCart.setBackgroundColor(Color.parseColor("#FED642"));
            } else {
                binding.tvPrice.setBackgroundColor(Color.parseColor("#d4d4d4"));
                binding.tvAddCart.setBackgroundColor(Color.parseColor("#d4d4d4"));
            }
            binding.tvGroupPrice.setVisibility(View.GONE);
        }
        // Applies the footer bindings immediately instead of waiting for the next frame.
        binding.executePendingBindings();

        // Only activity_type 0 fetches coupons, and that fetch then calls loadMaterial; other
        // types start at material, so couponPage stays null until the user opens the coupon
        // dialog.
        if (entity.getActivity_type() == 0) {
            loadCoupons(false);
        } else {
            loadMaterial();
        }
    }

    @Override
    protected void setGoods(GoodsDetailedEntity goods, boolean buyOnly) {
        // When buyOnly is true, a new dialog tagged "singleBuy" opens, separate from buyDialog,
        // with the cart flag off.
        super.setGoods(goods, buyOnly);
        if (buyOnly) {
            updateNoMore();
            new GoodsBuyDialogFragment()
                    .setGoods(goods)
                    .setShopCart(false)
                    .show(getChildFragmentManager(), "singleBuy");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_good_detail;
    }

    /**
     * Sets a groupon reminder for the item; on errcode 0 push_status becomes "1" on the bound
     * product and bindings are re-run, and errmsg is shown whatever the errcode.
     */
    protected void startGroupon(GoodsDetailedEntity goods) {
        ApiClient.create(GrouponApi.class).setGrouponRemind(goods.getItem_id(), 0, 2)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            binding.getGoods().getGroupItem().setPush_status("1");
                            binding.executePendingBindings();
                        }
                        showError(data.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is created in initView because rows bind against the fragment's shared
        // fields.
        recyclerView.setAdapter(detailAdapter = new BaseRecyclerAdapter<BaseEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemViewType(int position) {
                // Banner 1, goods info 2, material 3, comment 4, URL content 5; any other item
                // uses the base view type.
                if (detailAdapter.getItem(position) instanceof BannerEntity) {
                    return 1;
                } else if (detailAdapter.getItem(position) instanceof GoodsDetailedEntity) {
                    return 2;
                } else if (detailAdapter.getItem(position) instanceof MaterialEntity) {
                    return 3;
                } else if (detailAdapter.getItem(position) instanceof CommentEntity) {
                    return 4;
                } else if (detailAdapter.getItem(position) instanceof GoodDetailUrlEntity) {
                    return 5;
                }
                return super.getItemViewType(position);
            }

            @Override
            public int getItemLayout(int viewType) {
                // Each view type maps to one layout; the fallback layout serves the plain
                // BaseEntity row.
                if (viewType == 1) {
                    return R.layout.sharemall_item_goods_detail_banner;
                } else if (viewType == 2) {
                    return R.layout.sharemall_item_goods_detail_info;
                } else if (viewType == 3) {
                    return R.layout.sharemall_item_goods_detail_material;
                } else if (viewType == 4) {
                    return R.layout.sharemall_item_goods_detail_comment;
                } else if (viewType == 5) {
                    return R.layout.sharemall_item_goods_detail_webview;
                }
                return R.layout.sharemall_item_goods_detail_web;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<BaseEntity>(binding) {
                    @Override
                    public void bind(BaseEntity entity) {
                        // Every layout yields a different generated binding class, so binding
                        // branches on that class instead of on the view type.
                        super.bind(entity);

                        if (getBinding() instanceof AbstractBannerBinding2) {
                            AbstractBannerBinding2 binding = (AbstractBannerBinding2) getBinding();
                            List<String> banners = new ArrayList<>();
                            // A video URL goes in front of the images, which shifts every image
                            // page by one and turns looping off.
                            boolean hasVideo = !TextUtils.isEmpty(goodsDetail.getShort_video_url());
                            if (hasVideo) {
                                banners.add(goodsDetail.getShort_video_url());
                            }
                            banners.addAll(goodsDetail.getItemImgs());
                            binding.banner.setDelayedTime(5000);
                            binding.banner.setDuration(1500);
                            binding.banner.setCanLoop(!hasVideo);
                            binding.banner.setIndicatorVisible(true);
                            binding.banner.setIndicatorRes(R.drawable.sharemall_oval_6dp_eee, R.drawable.sharemall_oval_6dp_000);
                            binding.banner.setBannerPageClickListener(((view, position) -> onBannerClick(hasVideo, view, position)));
                            binding.banner.setPages(banners, new MZHolderCreator<BannerHolder>() {
                                @Override
                                public BannerHolder createViewHolder() {
                                    // Each banner holder gets the first product image as its
                                    // cover, or null when there are no images.
                                    return new BannerHolder(binding.banner, view -> onBannerViewCreated(view))
                                            .setCover(ListUtils.isEmpty(goodsDetail.getItemImgs()) ? null : goodsDetail.getItemImgs().get(0));
                                }
                            });
                            binding.banner.start();
                        } else if (getBinding() instanceof GoodsDetailedBaseBinding) {
                            GoodsDetailedBaseBinding binding = (GoodsDetailedBaseBinding) getBinding();

                            // Without loaded specs, tvProperty keeps whatever text the layout
                            // already gave it.
                            if (!TextUtils.isEmpty(specsText)) {
                                binding.tvProperty.setText(specsText);
                            }

                            // A new tag adapter is set on every bind; each label inflates its own
                            // TextView.
                            if (!ListUtils.isEmpty(goodsDetail.getMeLabels())) {
                                binding.tflLabel.setAdapter(new TagAdapter<GoodsLabelEntity>(goodsDetail.getMeLabels()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, GoodsLabelEntity o) {
                                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.sharemall_item_goods_label, binding.tflLabel, false);
                                        tv.setText(o.getName());
                                        return tv;
                                    }
                                });
                            }

                            // The price row is disabled when the service text equals the "no
                            // service" string resource.
                            if (TextUtils.equals(goodsDetail.getService(),
                                    getString(R.string.sharemall_not_service_describe))) {
                                binding.llPrice.setEnabled(false);
                            } else {
                                binding.llPrice.setEnabled(true);
                            }

                            // Old coupon chips are removed first so a rebind does not duplicate
                            // them.
                            if (couponPage != null && !ListUtils.isEmpty(couponPage.getList())) {
                                binding.llLimit.setVisibility(View.VISIBLE);
                                FlexboxLayout root = binding.flCoupon;
                                root.removeAllViews();
                                // 不换行
                                root.setFlexWrap(0);
                                for (CouponEntity coupon : couponPage.getList()) {
                                    // The check runs before each add, so adding stops at three
                                    // chips: with 5 coupons, chips are added at counts 0, 1 and 2,
                                    // then the loop breaks.
                                    if (root.getFlexItemCount() > 2) {
                                        break;
                                    }
                                    TextViewBaseBinding couponBinding =
                                            DataBindingUtil.inflate(
                                                    LayoutInflater.from(getContext()),
                                                    R.layout.sharemall_item_goods_detailed_coupon,
                                                    root, false);
                                    // Each chip shows the coupon's condition and discount numbers
                                    // in the format string resource.
                                    couponBinding.textView.setText(String.format(
                                            getString(R.string.sharemall_format_coupon_info),
                                            coupon.getCondition_num(), coupon.getDiscount_num()));
                                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams
                                            (FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
                                    // The first two tags get their measured text width plus 24dp
                                    // passed to params.setMinWidth. The third keeps plain WRAP_CONTENT. For
                                    // example, 100px of text at density 2 gives 100 + 48 = 148.
                                    if (root.getFlexItemCount() < 2) {
                                        // A dp value is converted with screen density before it is
                                        // added to the measured pixel width.
                                        params.setMinWidth((int) couponBinding.textView.getPaint()
                                                .measureText(couponBinding.textView.getText()
                                                        .toString())
                                                + DensityUtils.dp2px(24.0F));
                                    }
                                    root.addView(couponBinding.getRoot(), params);
                                }
                            } else {
                                binding.llLimit.setVisibility(View.GONE);
                            }

                            // 设置秒杀的UI
                            binding.clSecondKill.setVisibility(goodsDetail.getActivity_type() == 1 ? View.VISIBLE : View.GONE);
                            // 设置限时购的秒杀UI
                            binding.llCountdown.setVisibility(goodsDetail.getActivity_type() == 0
                                    && goodsDetail.getIs_seckill() ? View.VISIBLE : View.GONE);
                            // Seckill panels: activity_type 1 shows clSecondKill, while
                            // activity_type 0 with is_seckill shows the countdown row.
                            if (goodsDetail.isSecKill()) {
                                // Both gaps are taken from the server's time instead of the device
                                // clock. If start minus service time is 30000, the start countdown
                                // runs; if start is past but end is ahead, the end countdown runs;
                                // otherwise the sale has ended.
                                long endTime = goodsDetail.getSecKillEndTime() - goodsDetail.getServiceTime();
                                long startTime = goodsDetail.getSecKillStartTime() - goodsDetail.getServiceTime();
                                if (startTime > 0) {
                                    binding.cvTime.setOnCountdownEndListener(this::onSeckillStart);
                                    binding.cvTime.start(startTime);
                                    binding.tvSeckillDes.setText(R.string.sharemall_beginning_of_seckill);
                                    // activityStatus is -1 before start and 1 after end; the
                                    // running case leaves it unchanged.
                                    goodsDetail.setActivityStatus(-1);
                                } else if (endTime > 0) {
                                    binding.cvTime.setOnCountdownEndListener(this::onSeckillEnd);
                                    binding.cvTime.start(endTime);
                                    binding.tvSeckillDes.setText(R.string.sharemall_seckill_overtime);
                                } else {
                                    binding.cvTime.setVisibility(View.GONE);
                                    binding.tvSeckillDes.setVisibility(View.GONE);
                                    binding.tvSeckillState.setVisibility(View.VISIBLE);
                                    // GoodDetailFragment.this.binding is needed because the local
                                    // binding shadows the fragment's footer binding.
                                    AbstractGoodsFooterBinding bottomBinding = ((AbstractGoodsFooterBinding) GoodDetailFragment.this.binding);
                                    bottomBinding.tvEnd.setVisibility(View.VISIBLE);
                                    goodsDetail.setActivityStatus(1);
                                }
                            } else if (goodsDetail.isGroupItem()) {
                                // Group times are date strings parsed with DateUtils.parseToMillis
                                // and measured against the group's own now_time.
                                long endTime = DateUtils.parseToMillis(goodsDetail.getGroupItem().getEnd_time()) - DateUtils.parseToMillis(goodsDetail.getGroupItem().getNow_time());
                                long startTime = DateUtils.parseToMillis(goodsDetail.getGroupItem().getStart_time()) - DateUtils.parseToMillis(goodsDetail.getGroupItem().getNow_time());
                                // Before the group starts, the footer's tvCount is shown and the
                                // status becomes -1; after the end, the countdown hides and the
                                // footer shows tvEnd.
                                if (startTime > 0) {
                                    binding.cvTimeGroup.setOnCountdownEndListener(this::onGroupStartEnd);
                                    binding.cvTimeGroup.start(startTime);
                                    ((AbstractGoodsFooterBinding) GoodDetailFragment.this.binding).tvCount.setVisibility(View.VISIBLE);
                                    goodsDetail.setActivityStatus(-1);
                                } else if (endTime > 0) {
                                    binding.cvTimeGroup.setOnCountdownEndListener(this::onGroupCountdownEnd);
                                    binding.cvTimeGroup.start(endTime);
                                } else {
                                    binding.cvTimeGroup.setVisibility(View.GONE);
                                    binding.tvGroupTips.setText(R.string.sharemall_groupon_ended);
                                    ((AbstractGoodsFooterBinding) GoodDetailFragment.this.binding).tvEnd.setVisibility(View.VISIBLE);
                                    goodsDetail.setActivityStatus(1);
                                }
                                binding.groupBinding.tvSubtitle.setText(goodsDetail.getItem_buy_item());
                                AutoPollRecyclerView rvTeams = binding.groupBinding.rvGroup;
                                rvTeams.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext()));
                                // With more than 2 teams the count is Integer.MAX_VALUE and
                                // positions wrap: with 3 teams, position 7 reads 7 % 3 = 1, which
                                // gives an endless list for auto-scrolling.
                                GrouponTeamAdapter teamAdapter = new GrouponTeamAdapter(getContext(),
                                        team -> joinTeam(team)) {
                                    @Override
                                    public GrouponTeamEntity getItem(int position) {
                                        // The modulo is reached only through the endless count,
                                        // which needs more than 2 teams, so size is never 0 here.
                                        return super.getItem(position % grouponTeams.size());
                                    }

                                    @Override
                                    public int getItemCount() {
                                        // With 2 or fewer teams the real count is used and
                                        // rvTeams.start is never called.
                                        return grouponTeams.size() > 2 ? Integer.MAX_VALUE : super.getItemCount();
                                    }
                                };
                                rvTeams.setAdapter(teamAdapter);
                                teamAdapter.setItems(grouponTeams);
                                if (grouponTeams.size() > 2) {
                                    rvTeams.start();
                                }
                            }
                            // The group block's root is visible only for group goods, even though
                            // the team adapter is built only in that branch.
                            binding.groupBinding.llRoot.setVisibility(goodsDetail.isGroupItem() ? View.VISIBLE : View.GONE);
                            binding.setGroupItem(CacheManager.getUserInfo(ShareMallUserInfoEntity.class).getRole() != 0);
                            binding.tvSpike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            // A postage above 0 shows the currency symbol plus the formatted
                            // amount; otherwise the free-shipping text shows.
                            if (ListUtils.toFloat(goodsDetail.getPostage()) > 0.0F) {
                                binding.tvPostage.setText(getString(R.string.sharemall_money_symbol) +
                                        MoneyUtils.format(ListUtils.toDouble(goodsDetail.getPostage())));
                            } else {
                                binding.tvPostage.setText(getString(R.string.sharemall_free_shipping));
                            }
                        } else if (getBinding() instanceof CheckableItemBaseBinding) {
                            CheckableItemBaseBinding binding = (CheckableItemBaseBinding) getBinding();
                            // The left box selects the detail content and the right box the
                            // purchase content; both handlers reload the shared webView.
                            binding.checkBoxLeft.setOnClickListener(view -> onDetailTabClick(binding, view));
                            binding.checkBoxRight.setOnClickListener(view -> onBuyTabClick(binding, view));
                        } else if (getBinding() instanceof WebViewBaseBinding) {
                            // Every bind of this row replaces the shared webView reference and
                            // reapplies all settings.
                            webView = ((WebViewBaseBinding) getBinding()).webView;
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setSupportZoom(true);
                            //适应内容大小
                            webSettings.setLayoutAlgorithm(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            webSettings.setAllowFileAccess(false);
                            webSettings.setLoadsImagesAutomatically(true);
                            webSettings.setDefaultTextEncodingName("utf-8");
                            webSettings.setDomStorageEnabled(true);
                            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存策略
                            webSettings.setAppCacheEnabled(true);
                            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                            webSettings.setSupportMultipleWindows(true);
                            webView.setWebViewClient(new WebViewClient());
                            webView.setHorizontalScrollBarEnabled(false);
                            webView.setVerticalScrollBarEnabled(false);
                            // clearCache(true) also deletes disk files, on every bind, before
                            // content loads.
                            webView.clearCache(true);
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            }
                            String data;
                            // Type 1 loads WEB_BASE_URL plus param when param is non-empty and
                            // returns early; otherwise it uses rich_text. Type 2 always uses
                            // buy_rich_text.
                            if (richTextType == 1) {
                                if (!TextUtils.isEmpty(goodsDetail.getParam())) {
                                    webView.loadUrl(UrlConfig.WEB_BASE_URL + goodsDetail.getParam());
                                    return;
                                }
                                data = goodsDetail.getRich_text();
                            } else {
                                data = goodsDetail.getBuy_rich_text();
                            }
                            // Inline styles are added as text: "<img src=a>" becomes "<img
                            // style='width:100%;height:auto;margin:0px' src=a>", and each "<p"
                            // gets display block and font-size 0.
                            data = data.replaceAll("<img", "<img style='width:100%;height:auto;margin:0px'")
                                    .replaceAll("<p", "<p style= 'display:block;font-size:0;'");
                            // A null base URL loads the HTML string directly with UTF-8 encoding.
                            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        } else if (getBinding() instanceof AbstractCommentItemBinding) {
                            AbstractCommentItemBinding binding = (AbstractCommentItemBinding) getBinding();
                            // The comment level is a numeric string turned into the star count; a
                            // non-numeric level makes Integer.parseInt throw.
                            binding.ratingBar.setStar(Integer.parseInt(((CommentEntity) getItem(position)).getLevel()), false);
                        }
                    }

                    /**
                     * 秒杀开始
                     */
                    private void onSeckillStart(CountdownView view) {
                        // All four countdown callbacks call recyclerView.refresh, the same call
                        // initData uses to start loading, so the rows rebind with the new status.
                        recyclerView.refresh();
                    }

                    /**
                     * 秒杀结束
                     */
                    private void onSeckillEnd(CountdownView view) {
                        recyclerView.refresh();
                    }

                    /**
                     * 拼团开始
                     */
                    private void onGroupStartEnd(CountdownView view) {
                        recyclerView.refresh();
                    }

                    /**
                     * 拼团结束
                     */
                    private void onGroupCountdownEnd(CountdownView view) {
                        recyclerView.refresh();
                    }

                    // The chosen tab becomes unclickable and the other one unchecked and
                    // clickable, so one tab stays selected; richTextType lets a later web row bind
                    // show the same content.
                    private void onBuyTabClick(CheckableItemBaseBinding binding, View view) {
                        binding.checkBoxRight.setClickable(false);
                        binding.checkBoxLeft.setClickable(true);
                        binding.checkBoxLeft.setChecked(false);
                        richTextType = 2;
                        // The buy HTML goes through the same style injection as the web row
                        // binding.
                        if (webView != null) {
                            String data = goodsDetail.getBuy_rich_text()
                                    .replaceAll("<img", "<img style='width:100%;height:auto;margin:0px'")
                                    .replaceAll("<p", "<p style= 'display:block;font-size:0;'");
                            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        }
                    }

                    private void onDetailTabClick(CheckableItemBaseBinding binding, View view) {
                        binding.checkBoxLeft.setClickable(false);
                        binding.checkBoxRight.setClickable(true);
                        binding.checkBoxRight.setChecked(false);
                        richTextType = 1;
                        if (webView != null) {
                            if (!TextUtils.isEmpty(goodsDetail.getParam())) {
                                webView.loadUrl(UrlConfig.WEB_BASE_URL + goodsDetail.getParam());
                                return;
                            }
                            String data = goodsDetail.getRich_text()
                                    .replaceAll("<img", "<img style='width:100%;height:auto;margin:0px'")
                                    .replaceAll("<p", "<p style= 'display:block;font-size:0;'");
                            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        }
                    }

                    /**
                     * 参与拼团
                     */
                    private void joinTeam(GrouponTeamEntity team) {
                        // After the checks pass, the chosen team id is stored on the group item
                        // before the buy dialog opens with entry 3.
                        if (!checkGroupBuy()) return;
                        goodsDetail.getGroupItem().setTeam_id(team.getGroup_team_id());
                        showBuyDialog(false, 3);
                    }

                    private void onBannerClick(boolean hasVideo, View view, int position) {
                        // With a video on page 0, image index is position minus 1: page 2 previews
                        // image 1, and the video page itself gives -1.
                        if (hasVideo) {
                            position--;
                        }
                        IntentUtils.previewImages(getActivity(), goodsDetail.getItemImgs(), position);
                    }

                    /**
                     * 保存 banner 视图
                     */
                    private void onBannerViewCreated(View view) {
                        bannerView = view;
                    }

                    // Clicks from inside the rows; each branch matches one view id found in the
                    // row layouts.
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        if (view.getId() == R.id.ll_type) {
                            // The type row opens the buy dialog with cart off, using entry 2 for
                            // group goods and 0 otherwise.
                            if (isGroupGoods()) {
                                showBuyDialog(false, 2);
                            } else {
                                showBuyDialog(false, 0);
                            }
                        } else if (view.getId() == R.id.ll_coupon) {
                            loadCoupons(true);
                        } else if (view.getId() == R.id.tv_group_more) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("goodsEntity", goodsDetail);
                            IntentUtils.startWithBundle(getContext(), GrouponTeamListActivity.class, bundle);
                        } else if (view.getId() == R.id.ll_service) {
                            new ServiceDialogFragment()
                                    .setGoods(goodsDetail)
                                    .show(getChildFragmentManager(), TAG);
                        } else if (view.getId() == R.id.tv_comment) {
                            // The comment and more-material links post TabSelectEvent 2 and 1 on
                            // EventBus instead of opening screens here.
                            EventBus.getDefault().post(new TabSelectEvent(2));
                        } else if (view.getId() == R.id.tv_more_material) {
                            EventBus.getDefault().post(new TabSelectEvent(1));
                        } else if (view.getId() == R.id.rl_store) {
                            IntentUtils.startWithExtra(getContext(), StoreDetailActivity.class,
                                    "store_id", goodsDetail.getShop_id());
                        } else if (view.getId() == R.id.ll_join_second_goods) {
                            // Opens a new detail page for the seckill item id, or shows a toast
                            // when the product has no activity or that id is empty.
                            if (goodsDetail.getMeItemActivity() == null || TextUtils.isEmpty(goodsDetail.getMeItemActivity().getSeckill_item_id())) {
                                ToastUtils.showRes(R.string.sharemall_goods_not_activity);
                            } else {
                                IntentUtils.startWithBundle(context, GoodDetailPageActivity.class,
                                        new BundleBuilder().put("item_id", goodsDetail.getMeItemActivity().getSeckill_item_id()));
                            }
                        } else if (view.getId() == R.id.iv_m1 || view.getId() == R.id.iv_m2 ||
                                view.getId() == R.id.iv_m3) {
                            if (material != null &&
                                    !ListUtils.isEmpty(material.getImgs())) {
                                // iv_m3 and iv_3 keep the default index 2; the first and second
                                // images use 0 and 1.
                                int index = 2;
                                if (view.getId() == R.id.iv_m1) {
                                    index = 0;
                                } else if (view.getId() == R.id.iv_m2) {
                                    index = 1;
                                }
                                IntentUtils.previewImages(getActivity(), material.getImgs(),
                                        index);
                            }
                        } else if (view.getId() == R.id.iv_1 || view.getId() == R.id.iv_2 ||
                                view.getId() == R.id.iv_3) {
                            if (goodsDetail.getMeCommet() != null &&
                                    !ListUtils.isEmpty(goodsDetail.getMeCommet().getMeCommetImgs())) {
                                int index = 2;
                                if (view.getId() == R.id.iv_1) {
                                    index = 0;
                                } else if (view.getId() == R.id.iv_2) {
                                    index = 1;
                                }
                                IntentUtils.previewImages(getActivity(), goodsDetail.getMeCommet()
                                        .getMeCommetImgs(), index);
                            }
                        }
                    }
                };
            }
        });
        // Up to 10 offscreen row views are cached.
        recyclerView.setItemViewCacheSize(10);
    }

    @Override
    protected void initData() {
        // The fragment is set as the footer's checked and click handler, then loading starts with
        // a spinner and a refresh.
        super.initData();

        binding.setCheckedChangeListener(this);
        binding.setClickHandler(this);
        binding.executePendingBindings();
        showLoading("");
        recyclerView.refresh();
    }

    @Override
    protected MyXRecyclerView getRecyclerView() {
        return binding.xrvGoods;
    }

    @Override
    protected CheckBox getCollectCheckBox() {
        return binding.cbSelect;
    }

    /**
     * Returns null until onGoodsLoaded has run.
     */
    public GoodsDetailedEntity getGoodsDetailed() {
        return goodsDetail;
    }

    /**
     * The buy dialog is flagged to refresh; when GrouponPayResultActivity is on the activity
     * stack, the whole page reloads.
     */
    public void addCollection() {
        if (buyDialog != null) {
            buyDialog.setNeedRefresh(true);
        }

        if (ActivityStack.getInstance().hasActivity(GrouponPayResultActivity.class)) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Buy checks removeCollection first, then the group rules, then opens the dialog with
        // entry 2 for group goods or 0 otherwise.
        if (view.getId() == R.id.tv_buy) {
            if (!removeCollection()) return;
            if (!checkGroupBuy()) return;
            showBuyDialog(false, isGroupGoods() ? 2 : 0);
        } else if (view.getId() == R.id.tv_extension) {
            // 拼团分享
            if (isGroupGoods()) {
                // Group sharing uses the same eligibility check as buying; ordinary goods switch
                // to tab 1 instead.
                if (!checkGroupBuy()) return;
                new GrouponExtensionDialogFragment()
                        .setGoods(goodsDetail)
                        .show(getChildFragmentManager(), TAG);
            } else {
                EventBus.getDefault().post(new TabSelectEvent(1));
            }
        } else if (view.getId() == R.id.tv_add_shop_cart) {
            // For group goods the cart button opens entry 1, which loads the original item for
            // single purchase; ordinary goods open the dialog in cart mode.
            if (!removeCollection()) return;
            if (isGroupGoods()) {
                showBuyDialog(false, 1);
            } else {
                showBuyDialog(true, 0);
            }
        } else if (view.getId() == R.id.tv_start) {
            // The remind button acts only for group goods.
            if (isGroupGoods()) {
                startGroupon(goodsDetail);
            }
        } else if (view.getId() == R.id.iv_server) {
            openServiceChat();
        } else if (view.getId() == R.id.iv_shop_car) {
            IntentUtils.startActivity(getContext(), ShopCartActivity.class);
        }
    }
}
