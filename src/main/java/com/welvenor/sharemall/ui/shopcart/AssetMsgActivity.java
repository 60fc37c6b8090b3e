/*
 * Shows the user's asset messages as a single refreshing list of articles of type "4". initView
 * builds the list with one item layout and holders that only bind the entity, and registers the
 * activity as the recycler's loading listener. initData sends a one-off getArticleByType request
 * and starts a refresh. loadData fetches a page of time-grouped articles, flattens the groups into
 * one list and hands it, with the total page count, to the base class's showList.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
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
import com.welvenor.sharemall.data.api.ArticleApi;
import com.welvenor.sharemall.databinding.AbstractShopCartItemBinding;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleTimeEntity;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资产
 */
public class AssetMsgActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, ShopCartArticleEntity> {

    /**
     * Article type sent in both requests: as the argument to getArticleByType and as the only
     * element of the type array passed to listArticle.
     */
    String type = "4";

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_my_asset));

        // recyclerView and adapter are fields inherited from the base class; they are filled in
        // here rather than declared locally.
        recyclerView = ((ActivityXrecyclerviewBinding) mBinding).recyclerView;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<ShopCartArticleEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_asset_msg;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding viewDataBinding) {
                // The holder adds nothing to the base behaviour: bind and doClick defer to
                // BaseViewHolder, and getItemBinding only casts the binding to the item layout's
                // type.
                return new BaseViewHolder<ShopCartArticleEntity>(viewDataBinding) {

                    @Override
                    public void bind(ShopCartArticleEntity item) {
                        super.bind(item);
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getItemBinding();
                    }

                    public AbstractShopCartItemBinding getItemBinding() {
                        return (AbstractShopCartItemBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                    }
                };
            }
        });
        recyclerView.setLoadingListener(this);
        // Load-more is off, so a pull-to-refresh is the only trigger for loadData.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // The type request runs alongside the list refresh; its onNext ignores the response, so
        // only a failure is visible, through showError.
        loadAssets(type);
        // refresh() puts the recycler into its refreshing state and reports that to this activity
        // as its loading listener.
        recyclerView.refresh();
    }

    private void loadAssets(String type) {
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late reply does not call back into a destroyed screen.
        ApiClient.create(ArticleApi.class).getArticleByType(type).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseData data) {

                    }
                });
    }

    @Override
    protected void loadData() {
        // Ten time groups per page; PageUtils maps pageIndex to the server page number.
        ApiClient.create(ArticleApi.class).listArticle(PageUtils.getPage(pageIndex),
                10,
                new String[]{type})
                .compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ShopCartArticleTimeEntity>>>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    // hideProgress runs only on normal completion; a failed request ends in onFail
                    // and showError instead.
                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<ShopCartArticleTimeEntity>> datas) {
                        // An error code of 0 marks success; any other code shows the server's
                        // errmsg.
                        if (datas.getErrcodeJugde() == 0) {
                            List<ShopCartArticleEntity> articles = new ArrayList<>();
                            if (datas.getData().getList() != null) {
                                // Each server entry is a time group holding its own article list,
                                // and the groups are concatenated in order; groups of 2 and 3
                                // articles give 5 rows, and a group whose list is null adds
                                // nothing.
                                for (ShopCartArticleTimeEntity item : datas.getData().getList()) {
                                    if (item.getList() != null) {
                                        articles.addAll(item.getList());
                                    }
                                }
                            }

                            // The page count is the server's count of pages of time groups, not of
                            // rows, since each page holds ten groups of any size.
                            showList(articles, datas.getData().getTotal_pages());
                        } else {
                            showError(datas.getErrmsg());
                        }
                    }
                });
    }

}
