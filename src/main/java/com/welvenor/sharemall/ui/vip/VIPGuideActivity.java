/*
 * Shows the novice guide: a list of article categories with one banner image above it. initData
 * fires two independent requests: loadArticleClasses fills categoryAdapter, and tapping a category
 * opens VIPDynamicActivity with that category's name and id; loadBanner loads the first returned
 * banner's image and makes it open that banner's jump target. Both subscriptions end when the
 * activity is destroyed, and failures only show a message.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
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
import com.welvenor.sharemall.databinding.BaseBannerListBinding;
import com.welvenor.sharemall.data.api.ArticleApi;
import com.welvenor.sharemall.data.entity.BannerJumpEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VIPGuideActivity extends BaseSkinActivity<BaseBannerListBinding> {

    /**
     * Held as a field because both the category loader and each row's click handler read it.
     */
    private BaseRecyclerAdapter<ArticleClassEntity, BaseViewHolder> categoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipguide;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_novice_guide));
        binding.classRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.classRecycler.setAdapter(categoryAdapter = new BaseRecyclerAdapter<ArticleClassEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_guide_class;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                // bind adds nothing beyond the base class.
                return new BaseViewHolder<ArticleClassEntity>(binding) {
                    @Override
                    public void bind(ArticleClassEntity entity) {
                        super.bind(entity);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // position is this holder's current row, so the "title" and "classId"
                        // extras match the tapped category.
                        IntentUtils.startActivity(VIPGuideActivity.this.getContext(), VIPDynamicActivity.class,
                                "title", categoryAdapter.getItem(position).getName(),
                                "classId", categoryAdapter.getItem(position).getId());
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        loadArticleClasses();
        loadBanner();
    }

    private void loadArticleClasses() {
        showWarning("");
        ApiClient.create(ArticleApi.class).listArticleClasses("14")
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<ArticleClassEntity>>>ioMain())
                .compose(this.<BaseData<ShareMallPageEntity<ArticleClassEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ArticleClassEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<ArticleClassEntity>> o) {
                        onSuccess((BaseData<ShareMallPageEntity<ArticleClassEntity>>) o);
                    }

                    public void onSuccess(BaseData<ShareMallPageEntity<ArticleClassEntity>> data) {
                        // A non-zero errcode shows the server message; null data leaves the list
                        // as it was.
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null)
                                categoryAdapter.setItems(data.getData().getList());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Called when the category request completes, as in loadBanner.
                        updateNoMore();
                    }
                });
    }

    private void loadBanner() {
        // Only the first banner of the returned page is used.
        ApiClient.create(BannerApi.class).getBanners(
                3)
                .compose(RxSchedulers.<BaseData<PageEntity<BannerEntity>>>ioMain())
                .compose(this.<BaseData<PageEntity<BannerEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<BannerEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<BannerEntity>> o) {
                        onSuccess((BaseData<PageEntity<BannerEntity>>) o);
                    }

                    public void onSuccess(BaseData<PageEntity<BannerEntity>> data) {
                        if (data.getErrcodeJugde() == 0) {
                            // An empty banner list leaves the default image in place with no click
                            // listener.
                            if (!ListUtils.isEmpty(data.getData().getList())) {
                                ImageLoader.load(getContext(), data.getData().getList().get(0).getImg_url(), binding.bannerImage, R.drawable.baselib_bg_default_pic);
                                // The listener keeps this response, so a click always jumps to the
                                // first banner of the load that set it.
                                binding.bannerImage.setOnClickListener(view -> jumpToBanner(data, view));
                            }
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    private void jumpToBanner(BaseData<PageEntity<BannerEntity>> data, View view) {
                        // BannerJumpEntity.toJump decides where the banner leads, from the banner
                        // entity it is given.
                        new BannerJumpEntity().toJump(getContext(), data.getData().getList().get(0));
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }
}
