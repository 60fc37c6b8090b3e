/*
 * Binds one group-buy team row in an order list. It reads the team info nested in an order SKU
 * entity, shows or hides sections and texts by team status, and attaches the click listener to the
 * action view. Each setter stores its variable, marks a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of those bits under the object's lock, clears them, and
 * updates only the views that depend on what changed. Bit 0x1 marks the SKU entity, 0x2 the
 * listener and 0x4 a full invalidation, so mask 0x5 selects the entity-driven work and 0x6 the
 * listener work.
 */
package com.welvenor.sharemall.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.GrouponTeamEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public class GrouponTeamItemBinding3 extends OrderSkusBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The countdown view goes to slot 7 and the member list to slot 8 by id. mapBindings fills
     * slots 0 to 6 from the other views it locates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_time_group, 7);
        sViewsWithIds.put(R.id.rv_member, 8);
    }
    // views
    @NonNull
    private final LinearLayout teamLayout;
    @NonNull
    private final LinearLayout memberLayout;
    @NonNull
    private final TextView endTimeText;
    // dirty flags of the bound variables
    private long mDirtyFlags = -1L;

    /**
     * Locates 9 views (slots 0 to 8) in one pass and hands the array to the private constructor.
     */
    public GrouponTeamItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GrouponTeamItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 7, 1, 8, 6, 2 and 5 to the base constructor in its parameter order. Slot 0
        // (the root team layout), 3 (the member layout) and 4 (the end-time text) are kept here
        // because only this class binds them.
        super(bindingComponent, root, 0
            , (CountdownView) bindings[7]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the binding tag each mapped view carried. setRootTag then ties the root to this
        // binding, and invalidateAll schedules the first full bind.
        this.itemLayout.setTag(null);
        this.teamLayout = (LinearLayout) bindings[0];
        this.teamLayout.setTag(null);
        this.memberLayout = (LinearLayout) bindings[3];
        this.memberLayout.setTag(null);
        this.endTimeText = (TextView) bindings[4];
        this.endTimeText.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
    * @return true if the data binding has pending bindings.
    */
    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setters and executeBindings both touch. Any set bit
        // means a bind pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Bit 0x4 alone is enough because every binding block in
            // executeBindings tests a mask that includes it (0x5 and 0x6).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes BR.entity to setOrderSkus and BR.clickListener to setClickListener. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setOrderSkus((com.welvenor.sharemall.data.entity.order.OrderSkusEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stores the listener before setting bit 0x2, so the pass that requestRebind schedules
        // reads the new value. Only the listener line in executeBindings reacts to this bit alone.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setOrderSkus(@Nullable com.welvenor.sharemall.data.entity.order.OrderSkusEntity orderSkus) {
        // Setting bit 0x1 reruns every status-driven view update. The change is announced under
        // BR.entity, the id that setVariable maps to this setter.
        this.orderSkus = orderSkus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A setter that runs during this
        // pass sets fresh bits and requests another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        OrderSkusEntity entity = orderSkus;
        View.OnClickListener listener = clickListener;
        java.lang.String actionText = null;
        int actionVisibility = android.view.View.VISIBLE;
        boolean statusIsZero;
        boolean showAction;
        java.lang.String endTimeString;
        java.lang.String joinedMemberString;
        java.lang.String statusString;
        int itemLayoutVisibility;
        int memberLayoutVisibility;
        int statusVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            GrouponTeamEntity entityTeam_info = null;
            int entityTeam_infoStatus = 0;
            java.lang.String entityTeam_infoNow_number = null;
            java.lang.String entityTeam_infoEnd_time = null;
            // A null entity or null team info leaves the status at 0 and both strings null. The
            // row is then drawn the same way as a team with status 0.
            if (entity != null) {
                // read entity.team_info
                entityTeam_info = entity.getTeam_info();
            }
            if (entityTeam_info != null) {
                // read entity.team_info.status
                entityTeam_infoStatus = entityTeam_info.getStatus();
                // read entity.team_info.now_number
                entityTeam_infoNow_number = entityTeam_info.getNow_number();
                // read entity.team_info.end_time
                entityTeam_infoEnd_time = entityTeam_info.getEnd_time();
            }
            // Status chooses the layout. 0 shows the item layout and the action with the invite
            // text. 1 shows the status text with the success string and hides the action. 2 shows
            // the member layout and the action with the reopen text. Any other value, such as 3,
            // hides all three sections and the action, and still sets the status text to the fail
            // string.
            statusIsZero = entityTeam_infoStatus == 0;
            boolean statusIsOne = entityTeam_infoStatus == 1;
            boolean statusIsTwo = entityTeam_infoStatus == 2;
            showAction = statusIsTwo;
            // The joined count and the end time are passed as format arguments to string
            // resources. When team info is missing they are passed as null.
            joinedMemberString = priceView.getResources().getString(R.string.sharemall_format_groupon_joined_member, entityTeam_infoNow_number);
            endTimeString = endTimeText.getResources().getString(R.string.sharemall_format_groupon_ended, entityTeam_infoEnd_time);
            dirtyFlags |= statusIsZero ? 0x1000L : 0x800L;
            dirtyFlags |= statusIsZero ? 0x4000L : 0x2000L;
            dirtyFlags |= statusIsTwo ? 0x40L : 0x20L;
            dirtyFlags |= statusIsOne ? (0x100L | 0x400L) : (0x80L | 0x200L);
            dirtyFlags |= statusIsTwo ? 0x10L : 0x8L;
            // read (entity.team_info.status) == (0) ? View.VISIBLE : View.GONE
            itemLayoutVisibility = statusIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (entity.team_info.status) == (2) ? View.VISIBLE : View.GONE
            memberLayoutVisibility = statusIsTwo ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (entity.team_info.status) == (1) ? View.VISIBLE : View.GONE
            statusVisibility = statusIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
            Resources resources = statusView.getResources();
            statusString = resources.getString(statusIsOne ? R.string.sharemall_groupon_success : R.string.sharemall_groupon_fail);
            actionText = statusIsTwo ? titleView.getResources().getString(R.string.sharemall_groupon_order_reopen)
                    : titleView.getResources().getString(R.string.sharemall_groupon_invite_friend_join);
        } else {
            statusIsZero = false;
            showAction = false;
            endTimeString = null;
            joinedMemberString = null;
            statusString = null;
            itemLayoutVisibility = 0;
            memberLayoutVisibility = 0;
            statusVisibility = 0;
        }
        // showAction starts as status == 2 and is widened here to include status == 0. For
        // example, status 0 gives VISIBLE, status 1 gives GONE, and status 2 gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // the action is shown for status 0 or 2
            if (statusIsZero) {
                showAction = true;
            }
            dirtyFlags |= showAction ? 0x10000L : 0x8000L;
            if (!showAction) {
                actionVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.itemLayout.setVisibility(itemLayoutVisibility);
            this.memberLayout.setVisibility(memberLayoutVisibility);
            TextViewBindingAdapter.setText(this.endTimeText, endTimeString);
            TextViewBindingAdapter.setText(this.titleView, actionText);
            this.titleView.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.priceView, joinedMemberString);
            TextViewBindingAdapter.setText(this.statusView, statusString);
            this.statusView.setVisibility(statusVisibility);
        }
        // Reattaches the listener when it changed or on a full invalidation, whether or not the
        // entity changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setOnClickListener(listener);
        }
    }
}
