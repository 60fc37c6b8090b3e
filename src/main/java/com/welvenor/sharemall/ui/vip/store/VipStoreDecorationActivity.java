/*
 * Screen where a store owner edits their store: a header with a horizontal banner strip and an
 * editable introduction sits above a two-column goods grid. Both lists reserve position 0 for an
 * "add" tile. Data comes from ShopApi calls that run on io, deliver on main and end with the
 * activity's destroy event: loadStoreInfo fills the header, loadData fills the grid, and a
 * pull-to-refresh starts both. Picked banner images go to imageHelper, come back in showList, are
 * posted by uploadImages, and the header is then reloaded. A one-time three-step guide appears
 * once both lists have bound their first slot.
 */
package com.welvenor.sharemall.ui.vip.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.AppStateUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract;
import com.welvenor.sharemall.data.api.ShopApi;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.databinding.StoreRemarkBindingBase;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.good.ShareImgEntity;
import com.welvenor.sharemall.data.entity.vip.VipStoreEntity;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class supplies the binding, recyclerView, adapter, pageIndex and basePresenter fields
 * assigned below. The share view contract lets ImageUploadPresenter report messages and upload
 * results back to this screen.
 */
public class VipStoreDecorationActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, GoodsListEntity>
        implements ShareContract.ShareView {

    /**
     * Banner strip adapter. Slot 0 is the add-images tile and slot n shows banner n-1, so its
     * count is always one more than the banner list.
     */
    private BaseRecyclerAdapter<VipStoreEntity.BannerBean, BaseViewHolder> bannerAdapter;
    /**
     * Last store record from loadStoreInfo. It stays null until that call first succeeds, which is
     * why updateIntroduction checks it before writing.
     */
    private VipStoreEntity vipStore;
    /**
     * Header binding inflated in setupTopHeader and added as the grid's header view. It holds the
     * banner strip and the introduction field.
     */
    private StoreRemarkBindingBase topBinding;
    /**
     * The same instance as basePresenter, kept with its concrete type so onActivityResult can call
     * submit on it.
     */
    private ImageUploadPresenter imageHelper;
    /**
     * Root view of the banner strip's slot 0, captured on bind. showGuide waits until both this
     * and firstGoodsImage are set.
     */
    private View firstBannerImage;
    /**
     * Image frame of the goods grid's slot 0, captured on bind. positionGuideTip also reads it to
     * place the third guide tip vertically.
     */
    private View firstGoodsImage;

    /** 位置引导框 **/
    private void positionGuideTip(View view, Controller component) {
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        int[] location = new int[2];
        // Puts the tip 50 dp above the top edge of the first goods image on screen. For example,
        // with the image top at y=900 px and 3 px per dp, the tip sits at 900-150=750 px.
        firstGoodsImage.getLocationOnScreen(location);
        tvTips.setY(location[1] - DensityUtils.dp2px(50.0F));
    }

    /** 设置引导框文字 **/
    private static void setGuideTipText(View view, Controller component) {
        // Guide page two reuses the banner guide layout, so only its text is swapped here.
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        tvTips.setText(R.string.sharemall_add_vip_store_personal_profile);
    }

    private void setupTopHeader() {
        // Inflated with attachToRoot false against layoutRoot so layout params resolve; initView
        // later attaches the root through addHeaderView.
        topBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.sharemall_item_vip_store_decoration_top, ((ActivityXrecyclerviewBinding) binding).layoutRoot, false);
        // Header clicks go to the activity's doClick, which handles tv_manager and tv_setting.
        topBinding.setClickListener(this::doClick);
        topBinding.etRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Empty text gets a toast; otherwise a
                // confirmation dialog quotes the new text, and updateIntroduction runs on confirm.
                // Returning true consumes Done in both cases, while other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    final String text = topBinding.etRemark.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showShort(R.string.sharemall_please_input_vip_store_introduction);
                    } else {
                        new AlertDialog.Builder(VipStoreDecorationActivity.this.getContext())
                                .setMessage(getString(R.string.sharemall_confirm_change_vip_store_introduction_tips) + text)
                                .setPositiveButton(getString(R.string.sharemall_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateIntroduction(text);
                                    }
                                })
                                .setNegativeButton(getString(R.string.sharemall_cancel), null)
                                .show();
                    }
                    return true;
                }
                return false;
            }
        });

        RecyclerView recyclerView = topBinding.rvPics;
        // Horizontal strip of banner thumbnails, with the add tile leading.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(bannerAdapter = new BaseRecyclerAdapter<VipStoreEntity.BannerBean, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_store_multi_pic;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VipStoreEntity.BannerBean>(binding) {
                    // Collects every banner URL in list order and leaves out the add slot, so
                    // index i here matches adapter position i+1.
                    private List<String> getImageUrls() {
                        if (!ListUtils.isEmpty(getItems())) {
                            List<String> imageUrls = new ArrayList<>();
                            for (VipStoreEntity.BannerBean bannerBean : getItems()) {
                                imageUrls.add(bannerBean.getImg_url());
                            }
                            return imageUrls;
                        } else {
                            return new ArrayList<>();
                        }
                    }

                    @Override
                    public void bind(VipStoreEntity.BannerBean item) {
                        super.bind(item);
                        // Slot 0 is bound even when there are no banners, because getItemCount
                        // adds one. The guide target therefore exists as soon as the strip lays
                        // out.
                        if (position == 0) {
                            firstBannerImage = getBinding().getRoot();
                            showGuide();
                        }
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Delete asks for confirmation first, and the banner is looked up from
                        // position only when the confirm button is pressed.
                        if (view.getId() == R.id.tv_delete) {
                            new AlertDialog.Builder(VipStoreDecorationActivity.this.getContext())
                                    .setMessage(R.string.sharemall_confirm_delete_tips)
                                    .setPositiveButton(getString(R.string.sharemall_confirm), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteBanner(getBannerItem(position));
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.sharemall_cancel), null)
                                    .show();
                        } else {
                            // Slot 0 opens the multi-select picker with request code 100, limited
                            // so the total stays at nine: with 3 banners the picker allows 6 more.
                            // Any other slot previews all banners starting at position - 1, so
                            // tapping slot 2 opens the second image.
                            if (position == 0) {
                                ImagePicker.getInstance().setMultiMode(true);
                                ImagePicker.getInstance().setSelectLimit(9 - getImageUrls().size());
                                Intent intent = new Intent(VipStoreDecorationActivity.this.getContext(), ImageGridActivity.class);
                                VipStoreDecorationActivity.this.startActivityForResult(intent, 100);
                            } else {
                                IntentUtils.previewImages(VipStoreDecorationActivity.this.getActivity(), getImageUrls(), position - 1);
                            }
                        }
                    }
                };
            }

            @Override
            public VipStoreEntity.BannerBean getItem(int position) {
                // Redirected so the base adapter hands each holder the shifted item, and null for
                // slot 0.
                return getBannerItem(position);
            }

            public VipStoreEntity.BannerBean getBannerItem(int position) {
                // Slot 0 has no banner and returns null; slot n reads banner n-1 from the base
                // list.
                return position == 0 ? null : (VipStoreEntity.BannerBean) super.getItem(position - 1);
            }

            @Override
            public int getItemCount() {
                // One extra slot for the add tile.
                return super.getItemCount() + 1;
            }
        });
    }

    /**
     * Both adapters call this from their slot-0 binds, so whichever binds second triggers it. The
     * persisted showGuide flag is set before showing, so later binds and later launches skip it.
     * alwaysShow(true) leaves that decision to the flag rather than to the guide library's own
     * per-label record.
     */
    private void showGuide() {
        if (null != firstBannerImage
                && null != firstGoodsImage
                && !AppStateUtils.getBoolean(this, "showGuide", false)) {
            AppStateUtils.put(getContext(), "showGuide", true);
            VipStoreDecorationActivity self = this;
            // Three pages in order: the banner add tile, the introduction area, and the first
            // goods slot. The last page uses its own layout, with the tip placed by
            // positionGuideTip.
            NewbieGuide.with(self).setLabel("VipStoreGuide")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance().addHighLight(firstBannerImage,
                            new RelativeGuide(R.layout.sharemall_layout_vip_store_guide, Gravity.BOTTOM)))
                    .addGuidePage(GuidePage.newInstance().addHighLight(topBinding.llStoreRemark,
                            new RelativeGuide(R.layout.sharemall_layout_vip_store_guide, Gravity.BOTTOM))
                            .setOnLayoutInflatedListener((view, component) -> {
                                setGuideTipText(view, component);
                            }))
                    .addGuidePage(GuidePage.newInstance().addHighLight(firstGoodsImage)
                            .setLayoutRes(R.layout.sharemall_layout_vip_store_guide_goods, new int[0])
                            .setOnLayoutInflatedListener((view, component) -> {
                                self.positionGuideTip(view, component);
                            }))
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            // initPresenter refreshes only when the guide flag is already set. On
                            // a first visit, this refresh after the guide closes is what requests
                            // the data.
                            recyclerView.refresh();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Request code 291 is shared with the goods add tile. Any result for it other than 1004
        // refreshes the screen in onActivityResult.
        if (view.getId() == R.id.tv_manager) {
            IntentUtils.startActivityForResult(this, VipStoreGoodsManagerActivity.class, 291, null);
        } else if (view.getId() == R.id.tv_setting) {
            // The share button in the header fetches a poster and shows it in a dialog.
            showSharePoster();
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(R.string.sharemall_shop_decoration);
        getRightSetting().setText(R.string.baselib_share);

        recyclerView = ((ActivityXrecyclerviewBinding) binding).recyclerView;
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Two columns, with the add-goods tile taking the first cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter(this) {
            @Override
            public int getItemLayout(int viewType) {
                // View type 11 marks the add tile in slot 0 and selects its layout; every other
                // slot uses the goods card layout.
                return viewType == 11 ? R.layout.sharemall_item_vip_store_add_goods : R.layout.sharemall_item_vip_store_goods;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<GoodsListEntity>(binding) {
                    @Override
                    public void bind(GoodsListEntity item) {
                        super.bind(item);
                        // Captures the add tile's image frame as the third guide target. Slot 0
                        // always exists because getItemCount adds one.
                        if (position == 0) {
                            firstGoodsImage = getBinding().getRoot().findViewById(R.id.fl_image);
                            showGuide();
                        }
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Slot 0 opens goods category selection with request 291. Any other slot
                        // opens the detail page for goods position - 1, keyed by its item_id.
                        if (position == 0) {
                            IntentUtils.startActivityForResult(VipStoreDecorationActivity.this.getActivity(), VipStoreGoodsCategoryActivity.class, 291, null);
                        } else {
                            IntentUtils.startActivityWithExtra(context, GoodDetailPageActivity.class, "item_id", getGoodsItem(position).getItem_id());
                        }
                    }
                };
            }

            @Override
            public Object getItem(int position) {
                return getGoodsItem(position);
            }

            public GoodsListEntity getGoodsItem(int position) {
                // Same shift as the banner strip: null for the add tile, and goods n-1 for slot n.
                return position == 0 ? null : (GoodsListEntity) super.getItem(position - 1);
            }

            @Override
            public int getItemCount() {
                // One extra slot for the add tile, so an empty goods page still shows one cell.
                return super.getItemCount() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // Only slot 0 reports 11; the other slots keep the base view type.
                return position == 0 ? 11 : super.getItemViewType(position);
            }
        });

        // The header must be built before addHeaderView, otherwise topBinding is still null.
        setupTopHeader();
        recyclerView.addHeaderView(topBinding.getRoot());
        recyclerView.setLoadingListener(this);
        // Load-more is off, so refresh is the only loading trigger wired here.
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initPresenter() {
        // One object serves as both the base presenter and the upload helper. Finished uploads
        // come back through showList.
        basePresenter = imageHelper = new ImageUploadPresenter(this);
        // When the flag is unset, no refresh starts here; the guide's onRemoved starts it instead.
        if (AppStateUtils.getBoolean(this, "showGuide", false)) {
            recyclerView.refresh();
        }
    }

    @Override
    protected void loadData() {
        // Requests 10 goods for the page derived from pageIndex. A non-zero errcode only shows a
        // toast and leaves the grid as it was.
        ApiClient.create(ShopApi.class)
                .getShopItems(PageUtils.getPageIndex(pageIndex), 10)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        hideLoading();
                    }

                    // Not an override. onNext casts each emission to BaseData and routes it here,
                    // and the other observers in this class follow the same pattern.
                    public void onSuccess(BaseData<PageEntity<GoodsListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    protected void loadStoreInfo() {
        // On success, replaces the banner items, writes the introduction with the cursor at its
        // end, and completes the pull-to-refresh. This observer never hides the loading indicator;
        // the callers that show one hide it in their own observers.
        ApiClient.create(ShopApi.class)
                .getShop("")
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    public void onSuccess(BaseData<VipStoreEntity> data) {
                        if (data.getErrcode() == 0) {
                            vipStore = data.getData();
                            bannerAdapter.setItems(vipStore.getBanner());
                            topBinding.etRemark.setText(vipStore.getIntroduction());
                            topBinding.etRemark.setSelection(topBinding.etRemark.getText().length());
                            if (null != recyclerView) recyclerView.refreshComplete();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showList(List<String> list) {
        uploadImages(list);
    }

    protected void uploadImages(List<String> list) {
        // Paired with hideLoading, which runs in either onError or onComplete.
        showWarning("");
        ApiClient.create(ShopApi.class)
                .createBanners(list)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        hideLoading();
                    }

                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // On success the whole store record is reloaded, so new banners appear
                            // with their server data instead of being added locally.
                            loadStoreInfo();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    /**
     * On success only the local adapter is updated and nothing is reloaded, unlike uploadImages.
     */
    protected void deleteBanner(VipStoreEntity.BannerBean bannerItem) {
        showWarning("");
        ApiClient.create(ShopApi.class)
                .deleteBanner(bannerItem.getBanner_id())
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        hideLoading();
                    }

                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            bannerAdapter.removeItem(bannerItem);
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    protected void updateIntroduction(String introduction) {
        showWarning("");
        ApiClient.create(ShopApi.class)
                .updateShop(introduction)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        hideLoading();
                    }

                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // The cached record is updated only once it has loaded. The field is
                            // then rewritten with the saved text, and the cursor is moved to its
                            // end.
                            if (null != vipStore) vipStore.setIntroduction(introduction);
                            topBinding.etRemark.setText(introduction);
                            topBinding.etRemark.setSelection(introduction.length());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the result code treated as a picker return, and only request 100 with data is
        // processed then. Any other result for request 291 refreshes the screen: returning from
        // goods management with RESULT_OK reloads, while a 1004 result for 291 does nothing.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // The picker returns its selection under extra_result_items. It is converted and
                // submitted to imageHelper, and a null extra is ignored.
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (images != null)
                    imageHelper.submit(com.lzy.imagepicker.bean.ImageItemHelper.convert(images), true);
            }
        } else if (requestCode == 291) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // Store info is requested before the base refresh runs, so a pull reloads the header as
        // well as whatever the base class refreshes.
        loadStoreInfo();
        super.onRefresh();
    }

    protected void showSharePoster() {
        // Only the first returned poster is shown. An empty list gets a toast asking the user to
        // complete the store info first.
        showWarning("");
        ApiClient.create(ShopApi.class)
                .getSharePosters("2")
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                        hideLoading();
                    }

                    public void onSuccess(BaseData<List<ShareImgEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (!ListUtils.isEmpty(data.getData())) {
                                ShareImageDialog dialog = new ShareImageDialog(getContext(), data.getData().get(0).getShare_img());
                                dialog.setActivity(getActivity()).show();
                            } else {
                                showToast("请先完善店铺信息");
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }
}
