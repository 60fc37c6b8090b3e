/*
 * Goods search screen with a keyword box, a saved per-user search history, server hot keywords,
 * four sort tabs and a result list. A search can start from the keyboard's search key, the search
 * icon, or a history or hot-keyword tag, and each of these goes through submitSearch. submitSearch
 * records the keyword in history, saves it as JSON in shared preferences and refreshes the list,
 * and loadData then queries goods with the stored keyword, sortField and sortOrder. Sort-tab
 * clicks set sortField and sortOrder in doClick before updateSortUi repaints the tabs and
 * refreshes the list. The history list object is shared between the history field and
 * historyAdapter.
 */
package com.welvenor.sharemall.ui.home;

import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.SharedPrefUtils;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.utils.KeyboardUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.ActivityMallSearchBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.good.GoodsListAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends BaseSkinXRecyclerActivity<ActivityMallSearchBinding, GoodsListEntity>
        implements XRecyclerView.LoadingListener {

    /**
     * Keyword of the last submitted search; loadData reads this field, not the edit box, so text
     * that is typed but not submitted does not change the query.
     */
    private String keyword;
    /**
     * Server sort field set by the tab clicks; it stays null until a tab is tapped and is sent as
     * null in the goods query until then.
     */
    private String sortField;
    /**
     * Holds either "SORT_ASC" or "SORT_DESC"; doClick and toggleSortOrder only ever assign these
     * two values.
     */
    private String sortOrder = "SORT_ASC";
    /**
     * Extra goods filters passed as they are to listGoods; storeId is read from the launching
     * intent in initData.
     */
    private String cateId, storeId, brandId, tagId;
    /**
     * History with the most recent first, cut to at most 6 entries on each submit; this same list
     * object is handed to historyAdapter, so it is changed in place and not reassigned after
     * initData.
     */
    private List<String> history;
    private SearchHistoryAdapter historyAdapter;

    /**
     * Marks only the tapped tab as selected, resets all four arrows to the neutral icon, then
     * gives the tapped tab an up or down arrow based on the current sortOrder; callers set
     * sortOrder and sortField first because the list is refreshed at the end.
     */
    private void updateSortUi(View v) {
        ((ActivityMallSearchBinding) mBinding).llRebate.setSelected(v.getId() == R.id.ll_rebate);
        ((ActivityMallSearchBinding) mBinding).llSales.setSelected(v.getId() == R.id.ll_sales);
        ((ActivityMallSearchBinding) mBinding).llPopul.setSelected(v.getId() == R.id.ll_popul);
        ((ActivityMallSearchBinding) mBinding).llPrice.setSelected(v.getId() == R.id.ll_price);
        ((ActivityMallSearchBinding) mBinding).ivPrice.setImageResource(R.mipmap.sharemall_ic_sort_price);
        ((ActivityMallSearchBinding) mBinding).ivRebate.setImageResource(R.mipmap.sharemall_ic_sort_price);
        ((ActivityMallSearchBinding) mBinding).ivSales.setImageResource(R.mipmap.sharemall_ic_sort_price);
        ((ActivityMallSearchBinding) mBinding).ivPopul.setImageResource(R.mipmap.sharemall_ic_sort_price);
        // Any view other than the price, rebate or sales tab falls through to the popularity
        // arrow.
        ImageView iv = v.getId() == R.id.ll_price ? ((ActivityMallSearchBinding) mBinding).ivPrice :
                v.getId() == R.id.ll_rebate ? ((ActivityMallSearchBinding) mBinding).ivRebate :
                        v.getId() == R.id.ll_sales ? ((ActivityMallSearchBinding) mBinding).ivSales
                                : ((ActivityMallSearchBinding) mBinding).ivPopul;
        iv.setImageResource(TextUtils.equals(sortOrder, "SORT_ASC") ?
                R.mipmap.sharemall_ic_sort_price_up : R.mipmap.sharemall_ic_sort_price_down);
        recyclerView.refresh();
    }

    /**
     * Fills the hot-keyword area (flHotSearch) with the server list from loadHistoryTags, not with
     * the saved history; a null or empty list returns early and leaves that area as it was.
     */
    private void showHistory(final List<String> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        ((ActivityMallSearchBinding) mBinding).flHotSearch.setAdapter(new SearchHistoryAdapter(list));
        ((ActivityMallSearchBinding) mBinding).flHotSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((ActivityMallSearchBinding) mBinding).etKeyword.setText(list.get(position));
                submitSearch();
                return false;
            }
        });
    }

    /**
     * Searches for the trimmed text in the box; an empty keyword does nothing, otherwise the
     * keyword moves to the front of the history, the history is saved and the list is refreshed.
     */
    private void submitSearch() {
        keyword = getKeyword();
        if (ListUtils.isEmpty(keyword)) {
            return;
        }
        // Drops every earlier copy of the keyword so that it appears only once; removing through
        // the iterator avoids a ConcurrentModificationException during the loop.
        for (Iterator<String> it = history.iterator(); it.hasNext(); ) {
            if (keyword.equals(it.next())) {
                it.remove();
            }
        }
        // Example: history [a,b,c,d,e,f] with keyword c gives [c,a,b,d,e,f]; keyword g gives
        // [g,a,b,c,d,e,f], which the cap below cuts back to [g,a,b,c,d,e].
        history.add(0, keyword);
        if (history.size() > 6) {
            // Clearing the subList view removes the tail entries from history itself.
            history.subList(6, history.size()).clear();
        }
        historyAdapter.notifyDataChanged();
        // History is stored per user, under the cached user's uid followed by "searchHistory",
        // with the list as a JSON array; initData reads the same key.
        SharedPrefUtils.put(CacheManager.get(ShareMallUserInfoEntity.class).getUid() + "searchHistory",
                new Gson().toJson(history));
        KeyboardUtils.hideKeyboard(((ActivityMallSearchBinding) mBinding).etKeyword);
        ((ActivityMallSearchBinding) mBinding).etKeyword.setSelection(getKeyword().length());
        //点击搜索隐藏搜索记录
        ((ActivityMallSearchBinding) mBinding).llSearchRecord.setVisibility(View.GONE);
        recyclerView.refresh();
    }

    /**
     * Flips sortOrder in place between the two values and returns the new value.
     */
    private String toggleSortOrder() {
        sortOrder = TextUtils.equals(sortOrder, "SORT_ASC") ? "SORT_DESC" : "SORT_ASC";
        return sortOrder;
    }

    /**
     * Empties the history in place, keeping the list object historyAdapter was built with, and
     * writes the empty JSON array under the per-user key; a history that is already empty skips
     * the write.
     */
    private void clearHistory() {
        if (history.isEmpty()) {
            return;
        }
        history.clear();
        SharedPrefUtils.put(CacheManager.get(ShareMallUserInfoEntity.class).getUid() + "searchHistory",
                new Gson().toJson(history));
        historyAdapter.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mall_search;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        // Clearing the history asks for confirmation first; the cancel button only dismisses the
        // dialog.
        if (id == R.id.tv_clear_history) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.sharemall_dialog_clear_record))
                    .setPositiveButton(getString(R.string.sharemall_confirm2), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearHistory();
                        }
                    })
                    .setNegativeButton(getString(R.string.sharemall_cancel), null).show();
        } else if (id == R.id.ll_popul) {
            // Tapping the tab that is already selected flips the order, while tapping another tab
            // starts at ascending. isSelected is read before updateSortUi moves the selection, so
            // three taps on price give ASC, DESC, ASC, and a tap on sales after that gives ASC.
            this.sortOrder = ((ActivityMallSearchBinding) mBinding).llPopul.isSelected() ? toggleSortOrder() : "SORT_ASC";
            this.sortField = "popularity";
            updateSortUi(view);
        } else if (id == R.id.ll_price) {
            this.sortOrder = ((ActivityMallSearchBinding) mBinding).llPrice.isSelected() ? toggleSortOrder() : "SORT_ASC";
            this.sortField = "price";
            updateSortUi(view);
        } else if (id == R.id.ll_rebate) {
            this.sortOrder = ((ActivityMallSearchBinding) mBinding).llRebate.isSelected() ? toggleSortOrder() : "SORT_ASC";
            this.sortField = "commission";
            updateSortUi(view);
        } else if (id == R.id.ll_sales) {
            this.sortOrder = ((ActivityMallSearchBinding) mBinding).llSales.isSelected() ? toggleSortOrder() : "SORT_ASC";
            this.sortField = "deal_num";
            updateSortUi(view);
        } else if (id == R.id.iv_search) {
            submitSearch();
        }
    }

    @Override
    protected void initView() {
        ((ActivityMallSearchBinding) mBinding).etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s为文字改变之前的text
            }

            // Shows the search-record panel again whenever the box becomes empty, including when
            // onBackPressed clears it; submitSearch is what hides the panel.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //s为文字改变后的text
                if (TextUtils.isEmpty(s)) {
                    ((ActivityMallSearchBinding) mBinding).llSearchRecord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //s为文字改变后的Editable
            }
        });
        ((ActivityMallSearchBinding) mBinding).etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search key: the keyboard is hidden and the event is
                // consumed even when the trimmed text is empty, and in that case no search runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(((ActivityMallSearchBinding) mBinding).etKeyword);
                    if (ListUtils.isEmpty(((ActivityMallSearchBinding) mBinding).etKeyword.getText().toString().trim())) {
                        return true;
                    }
                    submitSearch();
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });

        recyclerView = ((ActivityMallSearchBinding) mBinding).xrvGoods;
        recyclerView.setLoadingListener(this);
        // Only pull-to-refresh is enabled; the list never asks for further pages.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty result shows the no-data layout with the goods-empty image and the no-result
        // message.
        adapter = new GoodsListAdapter(getContext(), recyclerView, R.layout.baselib_include_no_data_view2,
                new EmptyLayoutEntity(R.mipmap.sharemall_ic_goods_empty, getString(R.string.sharemall_search_no_result)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Null when the screen is opened without a store id; it is passed unchanged to both the
        // goods request and the hot-keyword request.
        storeId = getIntent().getStringExtra("store_id");//店铺id
        // Reads the JSON saved by submitSearch and clearHistory; when nothing is stored the
        // default is returned and a new empty list is used.
        String history = (String) SharedPrefUtils.get(CacheManager.get(ShareMallUserInfoEntity.class)
                .getUid() + "searchHistory", "");
        // Gson parses into a raw ArrayList; the saved values are JSON strings, so the elements
        // come back as String.
        this.history = ListUtils.isEmpty(history) ? new ArrayList<String>() :
                new Gson().fromJson(history, ArrayList.class);

        historyAdapter = new SearchHistoryAdapter(this.history);
        ((ActivityMallSearchBinding) mBinding).flHistory.setAdapter(historyAdapter);
        ((ActivityMallSearchBinding) mBinding).flHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((ActivityMallSearchBinding) mBinding).etKeyword.setText(historyAdapter.getItem(position));
                submitSearch();
                return false;
            }
        });
        historyAdapter.notifyDataChanged();
        // Hot keywords load independently of the saved history and fill a separate tag area.
        loadHistoryTags();
    }

    @Override
    protected void loadData() {
        // Requests one page of 10 goods, with the base class's pageIndex converted by PageUtils;
        // the positional nulls are filters that this screen does not use.
        ApiClient.create(GoodsApi.class).listGoods(PageUtils.getPage(pageIndex), 10,
                null, cateId, keyword, null, null, null, null,
                storeId, brandId, tagId, sortField, sortOrder, null)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    // Error code 0 passes the page to showPage; any other code shows the server's
                    // message.
                    public void onSuccess(BaseData<ShareMallPageEntity<GoodsListEntity>> response) {
                        if (response.getErrcode() == 0) {
                            showPage(response.getData());
                        } else {
                            showError(response.getErrmsg());
                        }
                    }

                    // Ends the loading indicator once the request stream completes.
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    // ApiObserver delivers plain objects; each one is cast to BaseData and routed
                    // to onSuccess.
                    @Override
                    public void onNext(Object o) {
                        onSuccess((BaseData) o);
                    }
                });
    }

    /**
     * The text is trimmed, so input made only of whitespace counts as empty.
     */
    public String getKeyword() {
        return ((ActivityMallSearchBinding) mBinding).etKeyword.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        //返回上一页面清空搜索框
        ((ActivityMallSearchBinding) mBinding).etKeyword.setText("");
        //关闭键盘
        KeyboardUtils.hideKeyboard(((ActivityMallSearchBinding) mBinding).etKeyword);
        // On API 21 and above the activity finishes through its exit transition; older versions
        // fall back to the normal back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fetches hot keywords for the current storeId, which may be null, and passes them to
     * showHistory; errors are shown to the user.
     */
    protected void loadHistoryTags() {
        ApiClient.create(GoodsApi.class)
                .getHotKeywords(storeId)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    public void onSuccess(BaseData<List<String>> response) {
                        if (response.getErrcode() == 0) {
                            showHistory(response.getData());
                        } else {
                            showError(response.getErrmsg());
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
}
