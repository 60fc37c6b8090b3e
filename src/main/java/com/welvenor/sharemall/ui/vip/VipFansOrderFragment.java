/*
 * Shows one fan's income orders as a list under a date-range header, loading one page on each
 * refresh from the rebate-list API. The fan's uid is stored in the fragment arguments by
 * newInstance. The chosen range is kept only as the text of the header's right action. The
 * two-step picker in onClick writes that text, and getDatePart parses it back on every load.
 * Picking an end date refreshes the list, so loadData runs again with the new bounds; when the
 * text holds no parsable range, both bounds are sent as null.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.VIPIncomeOrderEntity;
import com.welvenor.sharemall.databinding.ActionBarBindingBase;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.databinding.VipIncomeListBaseBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Calendar;
import java.util.Date;

/**
 * VIP粉丝收益订单
 */
public class VipFansOrderFragment extends BaseXRecyclerFragment<RecyclerBinding2, VIPIncomeOrderEntity> {
    /**
     * Header inflated from the date-choice layout; its rightAction text is the only place the
     * selected range is stored.
     */
    private ActionBarBindingBase dateChoiceBinding;
    /**
     * onClick writes this between the two dates, and both getDatePart and onClick split on it, so
     * all three must agree; as a regex it matches itself literally.
     */
    private String dateSeparator = " - ";

    /**
     * Build the fragment through this method, because loadData reads "fansUid" back from
     * getArguments().
     */
    public static VipFansOrderFragment newInstance(String fansUid) {
        VipFansOrderFragment vipFansOrderFragment = new VipFansOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putString("fansUid", fansUid);
        vipFansOrderFragment.setArguments(bundle);

        return vipFansOrderFragment;
    }

    /**
     * Returns the current moment moved by the given number of days: -7 gives the same time a week
     * ago, -365 a year ago.
     */
    private Calendar getDayCalendar(int day) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, day);
        return today;
    }

    /**
     * Index 0 is the start date and index 1 the end date of text shaped "yyyy.MM.dd - yyyy.MM.dd".
     * A missing separator, a missing index or a part of four characters or fewer each yield null,
     * which loadData passes on as an absent bound.
     */
    private String getDatePart(int partNum) {
        String date = dateChoiceBinding.rightAction.getText().toString();
        if (!TextUtils.isEmpty(date) && date.contains(dateSeparator)) {
            String[] dates = date.split(dateSeparator);
            return dates.length > partNum && dates[partNum].length() > 4 ? dates[partNum] : null;
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false because the view goes to the recycler as a header
        // instead of being added to rootLayout.
        dateChoiceBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_layout_date_choice, binding.rootLayout, false);
        dateChoiceBinding.setClickListener(this::onClick);
        dateChoiceBinding.leftAction.setVisibility(View.GONE);

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addHeaderView(dateChoiceBinding.getRoot());
        adapter = new BaseRecyclerAdapter<VIPIncomeOrderEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_income;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VIPIncomeOrderEntity>(binding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // The clicked row's hand_log_id becomes the "awardId" extra for the detail
                        // screen.
                        IntentUtils.startWithParam(VipFansOrderFragment.this.getContext(), VIPIncomeDetailActivity.class, "awardId", getItem(position).getHand_log_id());
                    }

                    @Override
                    public void bind(VIPIncomeOrderEntity data) {
                        // Sets the hide-empty flag on every bind, before the base class applies
                        // the row data.
                        getBinding().setHideEmpty(true);
                        super.bind(data);
                    }

                    @Override
                    public VipIncomeListBaseBinding getBinding() {
                        return (VipIncomeListBaseBinding) super.getBinding();
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
        // With load-more off, only refreshes call loadData, and each one asks for a single page of
        // 10 rows.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        // Start and end are read from the header text at call time. The subscription is dropped
        // when the view is destroyed, so callbacks stop once the view is gone.
        ApiClient.create(VipMemberApi.class).getRebateList(PageUtils.getPageParam(pageIndex), 10, getArguments().getString("fansUid"), getDatePart(0), getDatePart(1)).compose(RxSchedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new ApiObserver<BaseData<PageEntity<VIPIncomeOrderEntity>>>() {


            @Override
            protected void onError(ApiException ex) {
                showToast(ex.getMsg());
            }

            @Override
            public void onNext(BaseData<PageEntity<VIPIncomeOrderEntity>> datas) {
                // Errcode 0 means success; any other code only shows the server's message and
                // leaves the list unchanged.
                if (datas.getErrcode() == 0) {
                    showPage(datas.getData());
                } else {
                    showToast(datas.getErrmsg());
                }
            }

            @Override
            public void onComplete() {
                // Hands end-of-load handling to the base class when the request stream completes.
                updateNoMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_date) {
            // The start picker opens on the date a week ago, or on the start of the range already
            // in the header if that text parses.
            Calendar maxDate = getDayCalendar(-7);
            String date = dateChoiceBinding.rightAction.getText().toString();
            if (!TextUtils.isEmpty(date) && date.contains(dateSeparator)) {
                String[] dates = date.split(dateSeparator);
                if (dates.length > 1 && dates[0].length() > 4) {
                    maxDate.setTime(DateUtils.parse(dates[0], "yyyy.MM.dd"));
                }
            }
            // The first picker chooses a start between 365 days ago and yesterday. On confirm it
            // opens a second picker for the end date, bounded from the day after the start up to
            // now.
            new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date selectedStart, View v) {
                    Calendar start = Calendar.getInstance();
                    // Adds one day (86,400,000 ms) so the end picker's earliest date is the day
                    // after the chosen start. Because the start is at most yesterday, that lower
                    // bound is at most now, so the end range is never empty.
                    start.setTimeInMillis(selectedStart.getTime() + 60 * 60 * 24 * 1000);
                    new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date selectedEnd, View v) {
                            // Writes start and end joined by the separator into the header,
                            // replacing any earlier range; the next loadData sends this text.
                            dateChoiceBinding.rightAction.setText(DateUtils.format(selectedStart, "yyyy.MM.dd") + dateSeparator + DateUtils.format(selectedEnd, "yyyy.MM.dd"));
                            // Triggers a reload so loadData runs with the new range.
                            recyclerView.refresh();
                        }
                    })
                            //年月日时分秒 的显示与否
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setContentSize(14)
                            .setTitleText(getString(R.string.sharemall_end_date))
                            .setRangDate(start, Calendar.getInstance())
                            .setDate(start)
                            .build().show();
                }
            })
                    //年月日时分秒 的显示与否
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setContentSize(14)
                    .setTitleText(getString(R.string.sharemall_start_date))
                    .setSubmitText(getString(R.string.sharemall_next_step))
                    .setRangDate(getDayCalendar(-365), getDayCalendar(-1))
                    .setDate(maxDate)
                    .build().show();

        }
    }
}
