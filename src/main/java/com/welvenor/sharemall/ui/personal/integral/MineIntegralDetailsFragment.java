/*
 * Shows the user's points records as a paged list inside a fragment. A refresh, started by
 * initData or by a pull gesture, leads to loadData. loadData requests the page given by pageIndex
 * and passes a successful page to showPage. Load more is off, so scrolling to the end asks for
 * nothing more.
 */
package com.welvenor.sharemall.ui.personal.integral;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;

import com.welvenor.baselibrary.utils.StringUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.RecyclerBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralDetailsEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MineIntegralDetailsFragment extends BaseXRecyclerFragment<RecyclerBinding, MineIntegralDetailsEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_mine_integral_get;
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull to refresh stays on so the user can reload the records; load more is off.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        // Registering the fragment as the listener is what lets both the refresh in initData and
        // pull gestures reach this fragment.
        recyclerView.setLoadingListener(this);
        // The adapter is given the recyclerView; rows use the records item layout, and the holder
        // only runs the base bind.
        adapter = new BaseRecyclerAdapter<MineIntegralDetailsEntity, BaseViewHolder>(getContext(), recyclerView) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_mine_integral_details;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<MineIntegralDetailsEntity>(binding) {
                    @Override
                    public void bind(MineIntegralDetailsEntity item) {
                        super.bind(item);

                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first page is requested through the refresh path and the loading listener set in
        // initView, not by calling loadData directly.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Requests record page pageIndex, ten per page, and stops delivering results once the
        // fragment is destroyed.
        RetrofitApiFactory.createApi(MallApi.class)
                .getIntegralDetailsList(StringUtils.valueOf(pageIndex), 10)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<BaseData<ShareMallPageEntity<MineIntegralDetailsEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<MineIntegralDetailsEntity>> data) {
                        // errcode 0 hands the page to showPage; any other code shows errmsg and
                        // leaves the list as it is.
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    /**
                     * 当序列正常结束时被调用
                     */
                    @Override
                    public void onComplete() {
                        // Progress is hidden when the stream completes, although this method never
                        // shows it itself.
                        hideProgress();
                    }
                });
    }
}
