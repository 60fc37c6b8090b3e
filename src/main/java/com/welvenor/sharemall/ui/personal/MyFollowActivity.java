/*
 * Shows the stores the user follows as a single refreshable list of up to 10 entries, loaded
 * through MallApi.getCollectionStoreList. A tap on an entry's follow button asks for confirmation
 * and then calls cancelFollow, which removes the entry from the adapter once the server accepts. A
 * tap anywhere else on the entry opens the store detail screen. The list is fetched when the
 * screen first opens and again each time the activity is restarted, so it stays current after
 * returning from another screen.
 */
package com.welvenor.sharemall.ui.personal;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.user.MineCollectionStoreEntity;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MyFollowActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, MineCollectionStoreEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_my_follow);

        // recyclerView and adapter are inherited fields, so the base activity works with the same
        // list and adapter that are set up here.
        recyclerView = mBinding.recyclerView;

        adapter = new BaseRecyclerAdapter<MineCollectionStoreEntity, BaseViewHolder>(this, recyclerView) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_store_follow;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
                return new BaseViewHolder(dataBinding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Only the follow button starts the unfollow flow; a tap on any other
                        // clickable view in the row opens the store's detail page.
                        if (view.getId() == R.id.tv_follow) {
                            new AlertDialog.Builder(MyFollowActivity.this.getContext())
                                    .setMessage(R.string.sharemall_confirm_cancel_follow)
                                    .setPositiveButton(R.string.sharemall_confirm2, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The row position is read when the positive button is
                                            // pressed, not when the dialog opens.
                                            cancelFollow(getItem(position));
                                        }
                                    }).setNegativeButton(R.string.baselib_cancel, null)
                                    .show();
                        } else {
                            IntentUtils.startActivity(MyFollowActivity.this.getContext(),
                                    StoreDetailActivity.class,
                                    "store_id", String.valueOf(getItem(position).getId()));
                        }
                    }
                };
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The activity is registered as the loading listener, so pull-to-refresh events reach its
        // callbacks; load-more is turned off, so the list is never extended by scrolling.
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initData() {
        // The first load is started as a refresh on the list rather than by calling loadData
        // directly.
        recyclerView.startRefresh();
    }

    @Override
    protected void loadData() {
        // pageIndex is converted by PageUtils.toPage before the request, and the page size is
        // fixed at 10. The subscription ends when the activity is destroyed.
        RetrofitApiFactory.createApi(MallApi.class)
                .getCollectionStoreList(PageUtils.toPage(pageIndex), 10)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BaseData<PageEntity<MineCollectionStoreEntity>>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData<PageEntity<MineCollectionStoreEntity>> data) {
                        // errcode 0 means success, and the page goes to showPage. Any other code
                        // shows the server's errmsg.
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }

                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<MineCollectionStoreEntity>> data) {
                        // onNext forwards each response to onSuccess, so the success and error
                        // handling above runs for every emission.
                        onSuccess(data);
                    }
                });
    }

    /**
     * Sends the store id as a one-element array to deleteCollection.
     */
    private void cancelFollow(final MineCollectionStoreEntity item) {
        showProgress("");
        RetrofitApiFactory.createApi(MallApi.class)
                .deleteCollection(new String[]{String.valueOf(item.getId())})
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError("");
                    }

                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // On success only the local item is removed, so the list is not
                            // reloaded.
                            adapter.removeItem(item);
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData data) {
                        onSuccess(data);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list whenever the activity comes back from the stopped state.
        recyclerView.startRefresh();
    }
}
