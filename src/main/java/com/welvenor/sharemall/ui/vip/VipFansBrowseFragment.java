/*
 * Lists the browse records of one fan, whose uid comes from the "fansUid" argument set by
 * newInstance. A date header is added above the list, and tapping its date button chains two
 * pickers, start then end. The chosen range is written into the header text as "yyyy.MM.dd -
 * yyyy.MM.dd", and getDateRangePart parses it back on every loadData call. Another header button
 * flips sortOrder between "desc" and "asc". Each row can expand a two-column grid showing that
 * record's behaviour times.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.VipBrowseRecordEntity;
import com.welvenor.sharemall.databinding.ActionBarBindingBase;
import com.welvenor.sharemall.databinding.BrowseRecordBaseBinding;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Calendar;
import java.util.Date;

/**
 * VIP会员中心、我的社群粉丝详情浏览记录列表
 */
public class VipFansBrowseFragment extends BaseXRecyclerFragment<RecyclerBinding2, VipBrowseRecordEntity> {


    /**
     * Binding of the header view. Its rightAction text is the only place the selected date range
     * is stored.
     */
    private ActionBarBindingBase dateBinding;
    /**
     * Used both to build the range label and to split it again, so both sides must use the same
     * value.
     */
    private String dateSeparator = " - ";
    /**
     * Sort direction sent with each request; it starts at "desc" and is flipped by tv_click_sort.
     */
    private String sortOrder = "desc";

    /**
     * loadData reads the uid through getArguments, so the fragment must be created here rather
     * than through a bare constructor.
     */
    public static VipFansBrowseFragment newInstance(String fansUid) {
        Bundle bundle = new Bundle();
        bundle.putString("fansUid", fansUid);
        VipFansBrowseFragment fragment = new VipFansBrowseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Inflated without attaching, because the view is added to the list as a header below.
        dateBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_layout_date_choice, ((RecyclerBinding2) binding).rootLayout, false);
        // Routes header clicks (the date and sort buttons) to this fragment's onClick.
        dateBinding.setClickListener(this);
        recyclerView = ((RecyclerBinding2) binding).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addHeaderView(dateBinding.getRoot());
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<VipBrowseRecordEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_fans_browse;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VipBrowseRecordEntity>(binding) {

                    @Override
                    public void bind(VipBrowseRecordEntity fansBrowse) {
                        super.bind(fansBrowse);
                        // Holders are reused for other records, so any running rotation is
                        // cancelled and the row is reset to collapsed before binding.
                        getBrowseBinding().arrowImage.animate().cancel();
                        getBrowseBinding().arrowImage.setRotation(0);
                        getBrowseBinding().browseRecyclerView.setVisibility(View.GONE);
                        // Each bind builds a new two-column grid and adapter for this record's
                        // behaviour times.
                        getBrowseBinding().browseRecyclerView.setLayoutManager(new GridLayoutManager(VipFansBrowseFragment.this.getContext(), 2));
                        BaseRecyclerAdapter<String, BaseViewHolder> adapter = new BaseRecyclerAdapter<String, BaseViewHolder>(VipFansBrowseFragment.this.getContext()) {
                            @Override
                            public int getItemLayout(int viewType) {
                                return R.layout.sharemall_item_vip_fans_browse_date;
                            }

                            @Override
                            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                return new BaseViewHolder(binding) {

                                };
                            }

                        };
                        getBrowseBinding().browseRecyclerView.setAdapter(adapter);
                        adapter.setItems(fansBrowse.getUserBehaviorTime());
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Expansion state is read from the grid's visibility; the arrow turns 180
                        // degrees when open and back to 0 when closed.
                        if (view.getId() == R.id.iv_open) {
                            if (getBrowseBinding().browseRecyclerView.getVisibility() == View.GONE) {
                                getBrowseBinding().arrowImage.animate().rotation(180);
                                getBrowseBinding().browseRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                getBrowseBinding().arrowImage.animate().rotation(0);
                                getBrowseBinding().browseRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getBrowseBinding();
                    }

                    public BrowseRecordBaseBinding getBrowseBinding() {
                        return (BrowseRecordBaseBinding) super.getBinding();
                    }

                };
            }
        });
        // Load-more on scroll is switched off for this list, unlike the community member list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        recyclerView.refresh();
    }


    /**
     * Returns the current time shifted by a number of days; -7 gives one week ago and -1 gives
     * yesterday.
     */
    private Calendar calendarAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    @Override
    protected void loadData() {
        // Requests 10 records starting at the offset for pageIndex. The start and end dates are
        // read back from the header label and are null until a range has been chosen.
        ApiClient.create(VipMemberApi.class).getFansBrowseRecords(PageUtils.getStart(pageIndex), 10, getArguments().getString("fansUid"), sortOrder, getDateRangePart(0), getDateRangePart(1))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<PageEntity<VipBrowseRecordEntity>>>() {
                    @Override
                    protected void onFail(ApiException be) {
                        showToast(be.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<PageEntity<VipBrowseRecordEntity>> data) {
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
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

    private String getDateRangePart(int index) {
        // Returns part 0 (start) or part 1 (end) of the label. It returns null when the label is
        // empty, lacks the separator, or has no such part. A part of four characters or fewer is
        // also rejected, so only something as long as a formatted date is sent.
        String time = dateBinding.rightAction.getText().toString();
        if (TextUtils.isEmpty(time) || !time.contains(dateSeparator)) {
            return null;
        }
        String[] split = time.split(dateSeparator);
        return split.length <= index || split[index].length() <= 4 ? null : split[index];
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_date) {
            // The start picker defaults to seven days ago, or to the current range's start if the
            // label holds a parseable one.
            final Calendar startCalendar = calendarAfterDays(-7);
            String time = dateBinding.rightAction.getText().toString();
            if (!TextUtils.isEmpty(time) && time.contains(dateSeparator)) {
                String[] split = time.split(dateSeparator);
                // Uses the same length rule as getDateRangePart, so only a full "yyyy.MM.dd" part
                // is parsed.
                if (split.length > 1 && split[0].length() > 4) {
                    startCalendar.setTime(DateUtils.parse(split[0], "yyyy.MM.dd"));
                }
            }
            // The start picker shows year, month and day only, and is limited to dates from 365
            // days ago through yesterday. Confirming it opens the end picker.
            new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date startDate, View v) {
                    final Calendar minCalender = Calendar.getInstance();
                    // The end date must fall at least one day (86,400,000 ms) after the start and
                    // no later than now, so the range always spans forward.
                    minCalender.setTimeInMillis(startDate.getTime() + 24 * 3600 * 1000);
                    new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The label written here is exactly what getDateRangePart parses for
                            // the refreshed request.
                            dateBinding.rightAction.setText(DateUtils.format(startDate, "yyyy.MM.dd") + dateSeparator + DateUtils.format(date, "yyyy.MM.dd"));
                            recyclerView.refresh();
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setContentSize(14)
                            .setTitleText(getString(R.string.sharemall_end_date))
                            .setRangDate(minCalender, Calendar.getInstance())
                            .setDate(minCalender)
                            .build()
                            .show();
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setContentSize(14)
                    .setTitleText(getString(R.string.sharemall_start_date))
                    .setSubmitText(getString(R.string.sharemall_next_step))
                    .setRangDate(calendarAfterDays(-365), calendarAfterDays(-1))
                    .setDate(startCalendar)
                    .build()
                    .show();
        } else if (view.getId() == R.id.tv_click_sort) {
            // Flips "desc" to "asc" and any other value to "desc", then reloads with the new
            // order.
            sortOrder = TextUtils.equals(sortOrder, "desc") ? "asc" : "desc";
            recyclerView.refresh();
        }
    }


}
