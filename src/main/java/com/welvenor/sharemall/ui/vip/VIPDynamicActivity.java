/*
 * Shows a refreshable list of articles for one article class and opens a detail web screen when a
 * row is tapped. The class id and screen title come from the launching intent, and the class id is
 * read in initData before the first refresh starts, so loadData always has it. Each load asks for
 * one page of 10 articles. Load-more is turned off, so new data arrives only through refresh. A
 * tapped row passes its content link, title, time, read count and this screen's title on to the
 * detail screen.
 */
package com.welvenor.sharemall.ui.vip;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ArticleApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.article.ArticleListEntity;
import com.welvenor.sharemall.databinding.RecyclerListBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VIPDynamicActivity extends BaseSkinXRecyclerActivity<RecyclerListBinding, ArticleListEntity> {

    private String classId;
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipdynamic;
    }

    @Override
    protected void initView() {
        // The title extra is reused both for this screen's header and for the detail screen opened
        // from a row.
        getTitleView().setText(getIntent().getStringExtra("title"));
        // The layout binding is cast to the shared list binding type to reach its recycler view.
        recyclerView = ((RecyclerListBinding) binding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With load-more disabled, only pull-to-refresh triggers loadData through the loading
        // listener set below.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<ArticleListEntity, BaseViewHolder>(getContext()) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_dynamic;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<ArticleListEntity>(binding) {
                    @Override
                    public void bind(ArticleListEntity item) {
                        super.bind(item);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // The whole row is clickable; the click is not filtered by view id.
                        Intent intent = new Intent(VIPDynamicActivity.this, VIPNoticeDetailActivity.class);
                        intent.putExtra("webview_type", 2);
                        // Type 1 articles are opened from the server's base URL joined with their
                        // param, e.g. param "a/1" becomes baseUrl followed by "a/1"; any other
                        // type uses the item's full url as given.
                        intent.putExtra("webview_content",
                                getItem(position).getType() == 1 ? UrlConfig.baseUrl + items.get(position).getParam() : items.get(position).getUrl());
                        intent.putExtra("webview_title", items.get(position).getTitle());
                        intent.putExtra("time", items.get(position).getMMDDHHMMCreate_time());
                        intent.putExtra("readNum", items.get(position).getRead_num());
                        intent.putExtra("title", getIntent().getStringExtra("title"));
                        startActivity(intent);
                    }
                };
            }


        });
    }

    @Override
    protected void initData() {
        // Must be set before startRefresh, because the refresh calls loadData, which sends classId
        // with the request.
        classId = getIntent().getStringExtra("classId");
        ((RecyclerListBinding) binding).recyclerView.startRefresh();
    }

    @Override
    protected void loadData() {
        // Page number derives from pageIndex through PageUtils, with a fixed page size of 10 and
        // the class id as filter.
        ApiClient.create(ArticleApi.class).getArticles(PageUtils.getPage(pageIndex),
                10,
                 classId)
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<ArticleListEntity>>>ioToMain())
                .compose(this.<BaseData<ShareMallPageEntity<ArticleListEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ArticleListEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<ArticleListEntity>> baseData) {
                        // Success is decided by getErrcodeJugde() rather than getErrcode(); a
                        // non-zero result shows the server message instead of the page.
                        if (baseData.getErrcodeJugde() == 0) {
                            showPage(baseData.getData());
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is cleared only here, once the request completes.
                        hideLoading();
                    }
                });
    }
}
