/*
 * Shows the user's notice messages as a paged, pull-to-refresh list and keeps each notice's read
 * state in step with the server. initData starts a refresh, and the list widget calls back into
 * loadData, which fetches the page at pageIndex and passes it to the base class's showPage.
 * Tapping a row first opens the screen that matches the notice's link type, then calls markRead,
 * which recolours only that row once the server accepts it. The top-right setting button calls
 * markAllRead, which resets pageIndex to 0 and reloads the list on success.
 */
package com.welvenor.sharemall.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.UserNoticeEntity;
import com.welvenor.sharemall.data.entity.UserNoticeEntity.NoticeDetailsEntity;
import com.welvenor.sharemall.databinding.ActivityMessageBinding2;
import com.welvenor.sharemall.databinding.NoticeItemBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.personal.order.MineOrderDetailsActivity;
import com.welvenor.sharemall.ui.personal.refund.RefundDetailedActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The second type argument is the row item type, so the base list state and the adapter items both
 * hold NoticeDetailsEntity.
 */
public class MessageActivity extends BaseSkinXRecyclerActivity<ActivityMessageBinding2, UserNoticeEntity
        .NoticeDetailsEntity> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_message;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        // Only the title bar's right-side setting view is handled here, and that view is labelled
        // "set all read" in initView; every other click goes only to the base handler.
        if (view.getId() == R.id.tv_setting) {
            markAllRead();
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_message));
        getRightSetting().setText(getString(R.string.sharemall_set_message_all_read));
        // Assigns the base class's recyclerView field so that its refresh and paging helpers use
        // this screen's list.
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadingMoreEnabled(true);
        // The activity is the loading listener, so pull-to-refresh and scroll-to-end both reach
        // the base paging logic, which in turn calls loadData.
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        // The adapter keeps a reference to this activity so that row clicks can start activities
        // and call markRead.
        recyclerView.setAdapter(adapter = new MessageAdapter(this,getContext()));
    }

    @Override
    protected void initData() {
        // Starting a refresh instead of calling loadData directly makes the first page go through
        // the same refresh path as a pull-down.
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Asks for page pageIndex with a fixed page size of 10 and a fixed one-element type array.
        // The request is tied to DESTROY, so a response that arrives after the activity is gone is
        // dropped.
        ApiClient.create(MallApi.class)
                .getNoticeList(new String[]{"2"},
                        null, PageUtils.format(pageIndex), 10)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<UserNoticeEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<UserNoticeEntity> data) {
                        // A zero code hands the page to showPage; any other code only shows the
                        // server's message and leaves the list as it was.
                        if (data.getErrcodeJugde()==0) {
                            showPage(data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs when the stream completes, so the paging state is updated after the
                        // success handler has finished.
                        updateNoMore();
                    }
                });
    }

    /**
     * Every row uses the same layout and is bound by MessageViewHolder, which also does the click
     * routing.
     */
    static class MessageAdapter extends BaseRecyclerAdapter<NoticeDetailsEntity, BaseViewHolder> {

        private final MessageActivity activity;

        MessageAdapter(MessageActivity activity,Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public int getItemLayout(int position) {
            return R.layout.sharemall_item_message;
        }

        @Override
        public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
            return new MessageViewHolder(this, dataBinding);
        }

        static class MessageViewHolder extends BaseViewHolder<NoticeDetailsEntity> {
            final MessageAdapter adapter;

            MessageViewHolder(MessageAdapter adapter, ViewDataBinding itemBinding) {
                super(itemBinding);
                this.adapter = adapter;
            }

            @Override
            public void bind(NoticeDetailsEntity data) {
                super.bind(data);
                // Read notices (is_read == 1) get a grey title and all other values get a
                // near-black title, so markRead's redraw is enough to show the change.
                if(data.getIs_read()==1){
                    getItemBinding().titleText.setTextColor(Color.parseColor("#878787"));
                }else{
                    getItemBinding().titleText.setTextColor(Color.parseColor("#ff1f1f1f"));
                }
            }

            @Override
            public ViewDataBinding getBinding() {
                return getItemBinding();
            }

            /**
             * The cast holds because getItemLayout always returns the notice item layout, whose
             * generated binding is NoticeItemBinding.
             */
            public NoticeItemBinding getItemBinding() {
                return (NoticeItemBinding) super.getBinding();
            }

            @Override
            public void doClick(View view) {
                super.doClick(view);
                // Link type 2 opens the web view with the notice's param and type 2, and type 3
                // opens it with the notice's content and type 3. Type 4 opens order details with
                // param as the order id, type 5 opens refund details, and type 6 opens the goods
                // page. Any other type opens nothing.
                switch (adapter.items.get(position).getLink_type()){
                    case 2:
                        Intent intent=new Intent(adapter.activity,BaseWebviewActivity.class);
                        intent.putExtra("webview_title",adapter.items.get(position).getTitle());
                        intent.putExtra("webview_content",adapter.items.get(position).getParam());
                        intent.putExtra("webview_type", 2);
                        adapter.activity.startActivity(intent);
                        break;
                    case 3:
                        Intent intent1=new Intent(adapter.activity,BaseWebviewActivity.class);
                        intent1.putExtra("webview_title",adapter.items.get(position).getTitle());
                        intent1.putExtra("webview_content",adapter.items.get(position).getContent());
                        intent1.putExtra("webview_type", 3);
                        adapter.activity.startActivity(intent1);
                        break;
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("orderDetailsId", adapter.items.get(position).getParam());
                        IntentUtils.startActivity(adapter.activity, MineOrderDetailsActivity.class, bundle);
                        break;
                    case 5:
                        IntentUtils.startActivity(adapter.activity.getContext(), RefundDetailedActivity.class,"REFUND_ID",adapter.items.get(position).getParam());
                        break;
                    case 6:
                        IntentUtils.startActivity(adapter.context, GoodDetailPageActivity.class, "item_id",
                                adapter.getItem(position).getParam());
                        break;
                }
                // Runs after the switch for every link type, including unmatched ones, so tapping
                // any row marks it read.
                adapter.activity.markRead(adapter.items.get(position).getNotice_id(),position);
            }
        }
    }

    /**
     * position is the adapter index captured when the row was tapped. On success that item is set
     * to read and only that row is redrawn, which switches its title to grey through bind.
     */
    private void markRead(int id,  final int position){
        ApiClient.create(MallApi.class)
                .setNoticeRead(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        // Local state changes only on a zero code. A failure is ignored, so the
                        // row stays unread.
                        if (data.getErrcode() == 0) {
                            adapter.getItem(position).setIs_read(1);
                            adapter.notifyItemChangedAt(position);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 全部已读
     */
    private void markAllRead(){
        // Shows the base class's warning indicator before the request starts.
        showWarning("");
        ApiClient.create(MallApi.class)
                .setAllNoticeRead("defaultData")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        updateNoMore();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            showToast(getString(R.string.sharemall_operation_success));
                            // Going back to page 0 and calling loadData refetches the first page,
                            // so every row is drawn again with its new read state.
                            pageIndex = 0;
                            loadData();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }
}
