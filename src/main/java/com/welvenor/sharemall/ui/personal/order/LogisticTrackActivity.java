/*
 * Shows the delivery tracking steps for an order as a vertical timeline. The order number arrives
 * in the "mpid" intent extra. initData triggers the list's refresh, which calls onRefresh and
 * loadLogistics. On a successful reply, showLogistics fills the adapter and the layout binding,
 * and updateNoMore stops the refresh indicator. Only pull-to-refresh reloads the data, because
 * loading more is switched off. A copy button puts the displayed number on the clipboard.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.order.LogisticEntity;
import com.welvenor.sharemall.databinding.LogisticItemBinding;
import com.welvenor.sharemall.databinding.ActivityLogisticTrackBinding;
import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LogisticTrackActivity extends BaseSkinActivity<ActivityLogisticTrackBinding>
        implements XRecyclerView.LoadingListener {

    /**
     * Filled only by showLogistics; setItems replaces the rows with the latest reply.
     */
    BaseRecyclerAdapter<LogisticEntity.ListBean, BaseViewHolder> adapter;
    MyXRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_logistic_track;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_copy) {
            // Copies whatever numberText currently shows, which comes from the bound entity.
            ClipboardUtils.copy(this, binding.numberText.getText().toString());
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_logistics_detail));
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<LogisticEntity.ListBean, BaseViewHolder>(this) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_logistic_track;
            }

            @Override
            public void bindViewHolder(BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                LogisticItemBinding binding = (LogisticItemBinding) holder.getBinding();
                final LogisticEntity.ListBean entity = getItem(position);
                binding.timeText.setText(entity.getContent());
                binding.dateText.setText(DateUtils.formatDate(
                        DateUtils.parseDate(entity.getTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd"));
                binding.infoText.setText(DateUtils.formatDate(
                        DateUtils.parseDate(entity.getTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));

                // The last row shows the bottom cap and hides the connecting line. The first row
                // shows the top cap with the selected icon. With a single row, both caps show, the
                // line is hidden and the icon is selected.
                if (position == getItemCount() - 1) {
                    binding.bottomView.setVisibility(View.VISIBLE);
                    binding.lineView.setVisibility(View.GONE);
                } else {
                    binding.bottomView.setVisibility(View.GONE);
                    binding.lineView.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    binding.topView.setVisibility(View.VISIBLE);
                    binding.iconView.setImageResource(R.mipmap.sharemall_ic_refund_reason_select);
                } else {
                    binding.topView.setVisibility(View.GONE);
                    binding.iconView.setImageResource(R.mipmap.sharemall_ic_refund_reason_unselect);
                }
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void bind(Object obj) {
                        super.bind(obj);
                    }
                };
            }
        });
        // Paging is off, which is why onLoadMore is empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        // An empty entity gives the layout something to bind before the request returns.
        binding.setEntity(new LogisticEntity());
        binding.executePendingBindings();
    }

    @Override
    protected void initData() {
        // Starting a refresh makes the list call onRefresh, which sends the first request.
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        loadLogistics();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void updateNoMore() {
        super.updateNoMore();
        recyclerView.refreshComplete();
    }

    private void loadLogistics() {
        // A missing "mpid" extra passes null to the request.
        ApiClient.create(OrderApi.class).getLogistics(getIntent().getStringExtra("mpid"))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<LogisticEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showToast(ex.getErrorMsg());
                        updateNoMore();
                    }

                    @Override
                    public void onNext(BaseData<LogisticEntity> baseBean) {
                        if (baseBean.getErrcode() == 0) {
                            showLogistics(baseBean.getData());
                        } else {
                            showToast(baseBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    public void showLogistics(LogisticEntity entity) {
        // If the reply or its list is null, the previous rows stay. The binding still receives the
        // entity, even when it is null.
        if (null != entity && null != entity.getList())
            adapter.setItems(entity.getList());
        binding.setEntity(entity);
        binding.executePendingBindings();
    }
}
