package com.welvenor.sharemall.ui.home.groupon;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;
import android.view.View;

import java.util.IdentityHashMap;
import java.util.Map;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;
import com.welvenor.sharemall.databinding.GrouponTeamItemBinding;
import com.welvenor.sharemall.widget.countdown.CountdownBinder;

/**
 * Team rows, each with a countdown to the team's end time.
 */
public class GrouponTeamAdapter extends BaseRecyclerAdapter<GrouponTeamEntity, BaseViewHolder> {
    private OnTeamClickListener listener;
    // when each team was first bound, so later binds subtract the time already elapsed
    private final Map<GrouponTeamEntity, Long> firstBindTimes = new IdentityHashMap<>();

    public GrouponTeamAdapter(Context context, OnTeamClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_groupon_team;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder<GrouponTeamEntity>(binding) {
            @Override
            public void bind(GrouponTeamEntity entity) {
                // The end listener is set again on each bind because holders are reused.
                getItemBinding().countdownView.setOnCountdownEndListener(view -> onCountdownEnd(view));
                CountdownBinder.getInstance()
                        .bind(getItemBinding().countdownView, entity);
                // Remaining time is the server end time minus the server now time, so the device
                // clock has no effect. For example, end 10:00:00 and now 09:59:30 differ by 30
                // seconds. The time elapsed since the team was first bound is taken off.
                // At zero or below the countdown is not started.
                Long firstBind = firstBindTimes.get(entity);
                if (firstBind == null) {
                    firstBind = SystemClock.elapsedRealtime();
                    firstBindTimes.put(entity, firstBind);
                }
                long del = DateUtils.parseTime(entity.getEnd_time()) - DateUtils.parseTime(entity.getNow_time())
                        - (SystemClock.elapsedRealtime() - firstBind);
                if (del > 0) {
                    getItemBinding().countdownView.start(del);
                }
                super.bind(entity);
            }

            @Override
            public ViewDataBinding getBinding() {
                return getItemBinding();
            }

            @Override
            public void doClick(View view) {
                super.doClick(view);
                // Only the join button is forwarded, and only when a listener was given.
                if (view.getId() == R.id.sctv_join) {
                    if (listener != null) {
                        listener.doClick(getItem(position));
                    }
                }
            }

            // an expired team is dropped from the list
            private void onCountdownEnd(CountdownView countdownView) {
                removeAt(position);
            }

            public GrouponTeamItemBinding getItemBinding() {
                return (GrouponTeamItemBinding) super.getBinding();
            }
        };
    }

    public interface OnTeamClickListener {
        void doClick(GrouponTeamEntity team);
    }
}
