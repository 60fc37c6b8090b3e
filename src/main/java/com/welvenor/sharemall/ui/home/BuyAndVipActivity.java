/*
 * Lists goods for one of two zones, chosen by the "is_buy" intent extra: 1 gives the new-people
 * zone and any other number gives the VIP zone. From that choice, initView sets the title, banner
 * slot, share button and vipFlag. It also inflates a header that shows the first banner and builds
 * the goods adapter. loadData then pages through getVipGiftList ten items at a time, sending
 * vipFlag and isBuy. Share image URLs are fetched in the background into fields that the title
 * bar's share button reads, and the button shows a failure toast while the needed URL is still
 * empty. Tapping a good opens its detail page.
 */
package com.welvenor.sharemall.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.data.api.BannerApi;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.SeckillApi;
import com.welvenor.sharemall.data.entity.BannerJumpEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.vip.VIPGiftEntity;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;
import com.welvenor.sharemall.databinding.AbstractVipGiftBinding;
import com.welvenor.sharemall.databinding.BannerBaseBinding;
import com.welvenor.sharemall.databinding.ListBaseBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import io.reactivex.Observable;

public class BuyAndVipActivity extends BaseSkinXRecyclerActivity<ListBaseBinding, VIPGiftEntity> {
    private String newPeopleImgUrl;
    private String vipExclusiveImgUrl;
    private String thirdShareImgUrl;
    /**
     * Banner slot requested from BannerApi: 12 for the new-people zone and 13 otherwise. It is set
     * in initView before loadBanners uses it.
     */
    private int bannerPosition;
    /**
     * Header view holding the banner image. It must be inflated before loadBanners runs, because
     * the banner callback writes into it.
     */
    private BannerBaseBinding headBinding;
    int isBuy = 0;  // 1--新人必买
    private int vipFlag=0;  //0：新人必买、1：vip商品
    /**
     * Fetches the banners for the given slot and passes the list to showBannerHead on a zero
     * errcode; other errcodes and failures show an error.
     */
    private void loadBanners(int position) {
        ApiClient.create(BannerApi.class).getBannerList(position)
                .compose(RxSchedulers.ioMain()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<BannerEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    public void onSuccess(BaseData<PageEntity<BannerEntity>> data) {
                        if (data.getErrcodeJugde()==0)
                            showBannerHead(data.getData().getList());
                        else
                            showError(data.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<BannerEntity>> data) {
                        onSuccess(data);
                    }
                });
    }

    private void showSharePoster(String shareUrl) {
        // Opens the share dialog for the given poster URL, tied to this activity.
        new ShareImageDialog(getActivity(), shareUrl).setActivity(getActivity()).show();
    }

    private void jumpToBanner(List<BannerEntity> banner, View view) {
        // Always jumps to the first banner, which is the same one shown in the header.
        new BannerJumpEntity().toJump(getContext(), banner.get(0));
    }

    private void showBannerHead(List<BannerEntity> banner) {
        // An empty list leaves the header untouched; otherwise only the first banner is loaded
        // into the image and made clickable.
        if (!ListUtils.isEmpty(banner)) {
            ImageLoader.load(getContext(), banner.get(0).getImg_url(), headBinding.banner);
            headBinding.banner.setOnClickListener(v -> jumpToBanner(banner, v));
        }
    }

    private void loadShareImg(String type) {
        Observable<BaseData<VIPShareImgEntity>> listObservable;
        // Type "1" asks for the new-people image, "2" for the VIP image, and anything else for the
        // third image; the argument "2" is sent in every case.
        listObservable = TextUtils.equals("1",type) ? ApiClient.create(SeckillApi.class).getNewPeopleShareImg("2") :
                TextUtils.equals("2",type) ? ApiClient.create(SeckillApi.class).getVipShareImg("2") :
                ApiClient.create(SeckillApi.class).getBrandShareImg("2");
        listObservable.compose(RxSchedulers.ioMain()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ApiObserver<BaseData<VIPShareImgEntity>>() {
            @Override
            protected void onError(ApiException ex) {
                showError(ex.getMessage());
            }

            public void onSuccess(BaseData<VIPShareImgEntity> data) {
                if (data.getErrcodeJugde() == 0){
                    // Null data is ignored without an error. Only the three known types store a
                    // URL, so any other type fetches an image but keeps nothing.
                    if (data.getData()!=null){
                        switch (type){
                            case "1":
                                newPeopleImgUrl = data.getData().getImg_url();
                                break;
                            case "2":
                                vipExclusiveImgUrl = data.getData().getImg_url();
                                break;
                            case "3":
                                thirdShareImgUrl = data.getData().getImg_url();
                                break;
                        }
                    }
                }
                else {
                    showError(data.getErrmsg());
                }
            }

            @Override
            public void onComplete() {
                finishLoad();
            }

            @Override
            public void onNext(BaseData<VIPShareImgEntity> data) {
                onSuccess(data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_buyandvip;
    }

    @Override
    protected void initView() {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.sharemall_item_buy_and_vip_head, null,false);
        // is_buy must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on a missing or non-numeric extra and ends initView. Any value
        // other than 1 selects the VIP zone.
        isBuy = Integer.parseInt(getIntent().getStringExtra("is_buy"));
        if (isBuy==1){
            bannerPosition = 12;
            getRightSetting().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the field when the button is tapped, not when the
                    // listener is set, so it picks up a URL that arrives later; until then it only
                    // shows a toast.
                    if (ListUtils.isEmpty(newPeopleImgUrl)){
                        ToastUtils.show(getString(R.string.sharemall_get_failure));
                        return;
                    }
                    showSharePoster(newPeopleImgUrl);
                }
            });
            getTitleView().setText(getString(R.string.sharemall_new_people_must_buy));
        }else {
            bannerPosition = 13;
            getRightSetting().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same guard for the VIP image, which only onRefresh fetches.
                    if (ListUtils.isEmpty(vipExclusiveImgUrl)){
                        ToastUtils.show(getString(R.string.sharemall_get_failure));
                        return;
                    }
                    showSharePoster(vipExclusiveImgUrl);
                }
            });
            getTitleView().setText(getString(R.string.sharemall_vip_exclusive_area));
            // vipFlag 1 marks the VIP zone in getVipGiftList, while the new-people zone keeps 0.
            // For example, is_buy "0" yields bannerPosition 13, vipFlag 1 and the request (page,
            // 10, 1, 0).
            vipFlag=1;
        }
        // The title bar's right button shares the page's poster.
        getRightSetting().setText(R.string.sharemall_goods_share);
        // Banners load once here and are not reloaded on refresh.
        loadBanners(bannerPosition);
        recyclerView = ((ListBaseBinding) binding).rvList;
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadingListener(this);
        // The banner header sits above the goods rows inside the same recycler.
        recyclerView.addHeaderView(headBinding.getRoot());
        ((ListBaseBinding) binding).rvList.setBackgroundResource(R.color.white);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<VIPGiftEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_buy_and_vip_goods;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VIPGiftEntity>(binding) {
                    @Override
                    public void bind(VIPGiftEntity item) {
                        (isBuy == 1 ? getGoodBinding() : getGoodBinding()).setSelectedFlag(isBuy == 1);
                        // The selected flag has already been set from isBuy, true only for the
                        // new-people zone, before the base holder binds the item.
                        super.bind(item);
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getGoodBinding();
                    }

                    public AbstractVipGiftBinding getGoodBinding() {
                        // Returns the typed binding by way of super.getBinding, because getBinding
                        // is overridden to call this method and would otherwise recurse.
                        return (AbstractVipGiftBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Opens the tapped good's detail page and passes its id as the "item_id"
                        // extra.
                        IntentUtils.startActivity(context, GoodDetailPageActivity.class,
                                "item_id", getItem(position).getItem_id());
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
        // The zone chosen in initView goes out with every page request, as vipFlag and isBuy after
        // the page and size.
        ApiClient.create(SeckillApi.class).getVipGiftList(PageUtils.getPage(pageIndex), 10,vipFlag,isBuy)
                .compose(RxSchedulers.ioMain()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<VIPGiftEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    public void onSuccess(BaseData<ShareMallPageEntity<VIPGiftEntity>> data) {
                        if (data.getErrcodeJugde() == 0){
                            // After a good page is shown, only the new-people image ("1") is
                            // fetched again; the VIP image waits for onRefresh.
                            showPage(data.getData());
                            loadShareImg("1");
                        }
                        else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        finishLoad();
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<VIPGiftEntity>> data) {
                        onSuccess(data);
                    }
                });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh fetches both zone images whichever zone is open, so both URL fields can be
        // filled.
        loadShareImg("1");
        loadShareImg("2");
    }
}
