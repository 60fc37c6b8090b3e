/*
 * Loads notices page by page from ArticleApi, filtered by one message class id, into a list that
 * can be refreshed. The server groups each page's notices by day. loadData flattens those days
 * into one list and hands it, with the page count, to showList. initView reads both intent extras
 * before the first refresh, so classId is set before any request.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ArticleApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleTimeEntity;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of one message type ("classId" extra, "1" for the VIP notices) under the "title"
 * extra, newest day first, ten days per page.
 */
public class ShopCartDynamicActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, ShopCartArticleEntity> {

    /**
     * Read once in initView and sent as the only element of the class filter. A missing extra
     * leaves it null, and the array then holds null.
     */
    private String classId;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    protected void initView() {
        // A missing "title" extra passes null, which leaves the title empty.
        getTvTitle().setText(getIntent().getStringExtra("title"));
        classId = getIntent().getStringExtra("classId");
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<ShopCartArticleEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_shop_cart_dynamic;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding viewDataBinding) {
                return new BaseViewHolder<ShopCartArticleEntity>(viewDataBinding) {
                    @Override
                    public int getDataVariableId() {
                        // Rows bind each notice to the row layout's "entity" variable.
                        return BR.entity;
                    }
                };
            }
        });
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // The page size of 10 counts days, not notices, so one page can give any number of rows.
        ApiClient.create(ArticleApi.class).listArticle(PageUtils.getPage(pageIndex), 10, new String[]{classId})
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ShopCartArticleTimeEntity>>>() {
                    // A failure only shows the message.
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<ShopCartArticleTimeEntity>> data) {
                        // This response is tested with getErrcodeJugde, and 0 means the page can
                        // be used.
                        if (data.getErrcodeJugde() == 0) {
                            // The days are flattened into one list of notices.
                            List<ShopCartArticleEntity> articles = new ArrayList<>();
                            // A page with no day list, or a day with no notices, adds nothing. For
                            // example, days with 2, null and 3 notices give 5 rows in that order.
                            // A page of only empty days still passes an empty list.
                            if (data.getData().getList() != null) {
                                for (ShopCartArticleTimeEntity day : data.getData().getList()) {
                                    if (day.getList() != null) {
                                        articles.addAll(day.getList());
                                    }
                                }
                            }
                            // Passes the flattened rows with the server's total_pages, not a count
                            // of rows.
                            showList(articles, data.getData().getTotal_pages());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }
                });
    }
}
