/*
 * Lists the user's fans one page of 10 at a time, with three summary counters above the list and
 * two tip labels that explain the counters in dialogs. On view creation it checks the cached
 * user's level name once and marks every row as selected when the user is not an ordinary member.
 * Tapping a row opens a details screen carrying that member's record. Requests are tied to the
 * view's lifetime, and once a request finishes the end-of-list state is refreshed.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;
import com.welvenor.sharemall.data.entity.vip.VIPMemberPageEntity;
import com.welvenor.sharemall.databinding.FansListBinding;
import com.welvenor.sharemall.databinding.MyVipMemberBindingBase;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class VIPFansFragment extends BaseXRecyclerFragment<FansListBinding, MyVIPMemberEntity> {
    /**
     * Set once in initView from the cached user info and read by every row bind, so rows bound
     * later do not see a level change until the view is rebuilt.
     */
    boolean isAdvancedMember = false;
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_vip_fans;
    }

    @Override
    protected void initView() {
        // Routes clicks on the layout's bound views to onClick below, where the two tip labels are
        // handled.
        binding.setClickListener(this);
        // Any level name other than the exact ordinary-member string, including a missing one,
        // counts as advanced.
        if (TextUtils.equals(CacheManager.get(ShareMallUserInfoEntity.class).getLevel_name(), "普通会员")) {
            isAdvancedMember = false;
        } else {
            isAdvancedMember = true;
        }
        recyclerView = binding.xrvData;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows use the fans item layout, and an empty result shows the no-data layout with an
        // empty-data icon and message.
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<MyVIPMemberEntity, BaseViewHolder>(getContext(), recyclerView, R.layout.baselib_include_no_data_view2, new EmptyLayoutEntity(R.mipmap.ic_empty_data, getString(R.string.sharemall_no_data))) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_fans;
            }

            @Override
            public BaseViewHolder<MyVIPMemberEntity> createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<MyVIPMemberEntity>(binding) {
                    @Override
                    public void bind(MyVIPMemberEntity item) {
                        super.bind(item);
                        ((MyVipMemberBindingBase)getBinding()).setSelected(isAdvancedMember);
                    }

                    // Returns the same binding as super.getBinding(), only cast through
                    // getItemBinding(), so code in this holder gets the typed row binding.
                    @Override
                    public ViewDataBinding getBinding() {
                        return getItemBinding();
                    }

                    public MyVipMemberBindingBase getItemBinding() {
                        return (MyVipMemberBindingBase) super.getBinding();
                    }
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        Bundle bundle = new Bundle();
                        // The tapped member's record is passed whole as a serializable extra under
                        // "fansDetails".
                        bundle.putSerializable("fansDetails",getItem(position));
                        IntentUtils.start(VIPFansFragment.this.getContext(), VipFansDetailsActivity.class,bundle);
                    }
                };
            }
        });

        // Load-more is disabled, so only pull-to-refresh reaches loadData via the loading
        // listener.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        recyclerView.startRefresh();
    }

    @Override
    protected void loadData() {
        // Requests the fans list for the current page with a page size of 10; binding to
        // DESTROY_VIEW stops callbacks after the view is gone, so binding fields are not touched
        // then.
        ApiClient.create(VipMemberApi.class).getFans(PageUtils.getPage(pageIndex),
                10)
                .compose(RxSchedulers.<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>>ioToMain())
                .compose(this.<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<VIPMemberPageEntity<MyVIPMemberEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<VIPMemberPageEntity<MyVIPMemberEntity>> baseData) {
                        if (baseData.getErrcode() == 0) {
                            // 更新粉丝统计数
                            if (loadState == 0) {
                                binding.tvFansOrderDone.setText(baseData.getData().getFans_num());
                                binding.tvFansOrderBuy.setText(baseData.getData().getFans_order_num());
                                binding.tvFansOrderNot.setText(baseData.getData().getFans_no_order_num());
                            }
                            showPage(baseData.getData());
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after each completed request to update the no-more-data state of
                        // the list.
                        updateNoMore();
                    }
                });
    }

    /**
     * super.onClick runs first, so base behaviour for shared views is kept; only the two tip ids
     * open a dialog, and any other id does nothing more here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        AlertDialog.Builder builder;
        if (v.getId() == R.id.tv_fans_order_tips) {
            builder = new AlertDialog.Builder(getContext()).setTitle("已开单会员");
            builder.setMessage("已开单会员：成为会员后完成第一单购买，即为已下单会员。").show();
        } else if (v.getId() == R.id.tv_fans_order_not_tips) {
            builder = new AlertDialog.Builder(getContext()).setTitle("未开单会员");
            builder.setMessage("未开单会员：成为会员后未完成第一单购买，即为未下单会员。").show();
        }
    }
}
