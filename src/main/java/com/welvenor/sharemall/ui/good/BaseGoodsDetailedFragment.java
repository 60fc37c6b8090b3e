/*
 * Loads one goods item named by the "item_id" intent extra, fetches its first comment, and
 * attaches that comment to the loaded entity before passing the result to subclasses through
 * onGoodsLoaded. Control runs loadData, then loadGoods, then setGoods, then loadMeComment, then
 * onGoodsLoaded, and goodsDetailed is the shared state every later step reads. The collect
 * checkbox adds or removes the item from the server-side collection, and on success the entity's
 * is_collection flag and the checkbox are updated together. Subclasses supply the recycler view
 * and the checkbox. A failed load for the item still on screen closes the host activity.
 */
package com.welvenor.sharemall.ui.good;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.GoodsApi;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.event.CollectChangedEvent;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.PageCommentEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseGoodsDetailedFragment<T extends ViewDataBinding> extends BaseXRecyclerFragment<T, GoodsDetailedEntity>
        implements CheckBox.OnCheckedChangeListener {
    /**
     * Stays null until a load with isLoadMore false succeeds; both collection actions refuse to
     * run while it is null.
     */
    protected GoodsDetailedEntity goodsDetailed;
    /**
     * Read from the host activity's intent in initData. Load results are compared with it before
     * the activity is closed.
     */
    protected String itemId;

    /**
     * Called when the comment request ends, whether it succeeded, failed or found no comments; the
     * default does nothing.
     */
    public void onGoodsLoaded(GoodsDetailedEntity goods) {
    }

    /**
     * Only a first load (isLoadMore false) replaces goodsDetailed and starts the comment request;
     * a load-more result is dropped here unless a subclass overrides this.
     */
    protected void setGoods(GoodsDetailedEntity goods, boolean isLoadMore) {
        if (!isLoadMore) {
            this.goodsDetailed = goods;
            loadMeComment();
        }
    }

    /**
     * item_id is captured so each callback can compare it with itemId; a response for an item
     * other than the current one shows its message but leaves the activity open.
     */
    protected void loadGoods(final String item_id, final boolean isLoadMore) {
        ApiClient.create(GoodsApi.class)
                .getGoodsDetail(item_id)
                .compose(RxSchedulers.<BaseData<GoodsDetailedEntity>>io_main())
                .compose(this.<BaseData<GoodsDetailedEntity>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<GoodsDetailedEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getDisplayMessage());
                        finishIfItemMatches(item_id);
                    }

                    @Override
                    public void onNext(BaseData<GoodsDetailedEntity> data) {
                        // Three outcomes end the screen: no data, a status other than 5, or a
                        // non-zero errcode. Only a status of 5 reaches setGoods.
                        if (data.getErrcode() == 0) {
                            if (data.getData() == null) {
                                ToastUtils.showShort(getString(R.string.sharemall_no_commodity_information));
                                finishIfItemMatches(item_id);
                            } else if (data.getData().getStatus() == 5) {
                                setGoods(data.getData(), isLoadMore);
                            } else {
                                ToastUtils.showShort(getString(R.string.sharemall_goods_not_on_the_shelf));
                                finishIfItemMatches(item_id);
                            }
                        } else {
                            showError(data.getErrmsg());
                            finishIfItemMatches(item_id);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null itemId still matches a null item_id.
     */
    protected boolean isCurrentItem(String item_id) {
        return TextUtils.equals(this.itemId, item_id);
    }

    private void finishIfItemMatches(String item_id) {
        if (isCurrentItem(item_id)) {
            // Closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    /**
     * Requests page 0 with size 1, so at most one comment becomes the summary. goodsDetailed must
     * already be set, because its item id is read here.
     */
    private void loadMeComment() {
        ApiClient.create(OrderApi.class)
                .getItemComments(0, 1, goodsDetailed.getItem_id(), null)
                .compose(RxSchedulers.<BaseData<PageCommentEntity<CommentEntity>>>io_main())
                .compose(this.<BaseData<PageCommentEntity<CommentEntity>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageCommentEntity<CommentEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getDisplayMessage());
                        // Calling onComplete by hand makes onGoodsLoaded fire even when the
                        // request fails, so the subclass still receives the goods, just without a
                        // fresh comment.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<PageCommentEntity<CommentEntity>> data) {
                        // A non-zero errcode shows no message and leaves meCommet unchanged;
                        // onComplete still reports the goods.
                        if (data.getErrcode() == 0) {
                            // With no comments, a placeholder is built so the view always has a
                            // comment to show: the no-comment text, total level "100%", count "0"
                            // and level "5".
                            if (data.getData() == null || ListUtils.isEmpty(data.getData().getList())) {
                                CommentEntity comment = new CommentEntity();
                                comment.setContent(getString(R.string.sharemall_no_comment_now));
                                comment.setTotal_level("100%");
                                comment.setNum_commet("0");
                                comment.setLevel("5");
                                goodsDetailed.setMeCommet(comment);
                            } else {
                                // The first comment on the page becomes the summary. Its count is
                                // replaced by the total comment number, and its total level by the
                                // goods' own level plus a percent sign, so 98 becomes "98%".
                                CommentEntity comment = data.getData().getList().get(0);
                                comment.setNum_commet(data.getData().getSum_commet_num());
                                comment.setTotal_level(goodsDetailed.getTotal_level() + "%");
                                goodsDetailed.setMeCommet(comment);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        onGoodsLoaded(goodsDetailed);
                    }
                });
    }

    /**
     * Guards against a tap before the goods have loaded. The progress shown below is hidden in
     * onComplete.
     */
    private void addCollection() {
        if (goodsDetailed == null) {
            ToastUtils.showShort(getString(R.string.sharemall_please_wait_load_success));
            return;
        }
        showProgress("");
        ApiClient.create(GoodsApi.class).collectCreat(goodsDetailed.getItem_id())
                .compose(RxSchedulers.<BaseData>io_main())
                .compose(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // On success, the checkbox, the entity flag and CollectChangedEvent
                        // listeners are all updated. onCheckedChanged compares against the flag,
                        // so the flag must change together with the checkbox.
                        if (data.getErrcodeJugde() == 0) {
                            getCollectCheckBox().setChecked(true);
                            goodsDetailed.setIs_collection(1);
                            EventBus.getDefault().post(new CollectChangedEvent());
                            ToastUtils.showShort(getString(R.string.sharemall_operation_success));
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void removeCollection() {
        if (goodsDetailed == null) {
            ToastUtils.showShort(R.string.sharemall_please_wait_load_success);
            return;
        }
        showProgress("");
        // The remove endpoint takes an array of item ids; this sends exactly one.
        ApiClient.create(GoodsApi.class).collectRemove(new String[]{goodsDetailed.getItem_id()})
                .compose(RxSchedulers.<BaseData>io_main())
                .compose(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        if (data.getErrcodeJugde() == 0) {
                            getCollectCheckBox().setChecked(false);
                            goodsDetailed.setIs_collection(0);
                            EventBus.getDefault().post(new CollectChangedEvent());
                            ToastUtils.showShort(R.string.sharemall_operation_success);
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected void initView() {
        // Loading more is switched off, so only pull-to-refresh reaches this fragment as loading
        // listener.
        recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The extra comes from the host activity rather than fragment arguments, so all fragments
        // on that activity read the same id.
        itemId = getActivity().getIntent().getStringExtra("item_id");
    }

    @Override
    protected void loadData() {
        loadGoods(itemId, false);
    }

    /**
     * Called once, in initView, to get the list that is configured there.
     */
    protected abstract MyXRecyclerView getRecyclerView();

    /**
     * onCheckedChanged only reacts to the id R.id.cb_collect, and the success callbacks set this
     * box's checked state.
     */
    protected abstract CheckBox getCollectCheckBox();

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.cb_collect:
                if (MApplication.getInstance().checkLogin()) {
                    if (goodsDetailed != null) {
                        if (isChecked) {
                            if (0 == goodsDetailed.getIs_collection())
                                addCollection();
                        } else {
                            if (1 == goodsDetailed.getIs_collection())
                                removeCollection();
                        }
                    }
                } else {
                    // For a user who is not logged in, a fresh check is undone so the box does not
                    // stay checked; unchecking needs no undo.
                    if (isChecked)
                        compoundButton.setChecked(false);
                }
                break;
        }
    }
}
