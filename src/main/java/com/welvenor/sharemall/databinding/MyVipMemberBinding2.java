/*
 * Binds one VIP member row by turning a MyVIPMemberEntity into formatted texts and a head image,
 * wiring one click listener onto the check box and the root layout, and setting the row's top
 * margin from its position. Each setter stores its value in an inherited field, ORs its own dirty
 * bit and requests a rebind. executeBindings takes and clears the flags, builds only the values
 * whose inputs changed, and then writes each view group. The invalidate-all bit 0x8 is part of
 * every group mask, so a full pass rewrites every view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;

public class MyVipMemberBinding2 extends MyVipMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: member, 0x2: click listener, 0x4: position, 0x8: invalidate all
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView incomeText;
    @NonNull
    private final TextView teamCountText;

    public MyVipMemberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine views at indices 0 to 8. Slots 8, 1, 5, 2 and 4 go to the
        // superclass constructor, and this class keeps slots 0, 3, 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MyVipMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // The views handed to the superclass were also found by binding tag, so their tags are
        // cleared here too.
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.incomeText = (TextView) bindings[6];
        this.incomeText.setTag(null);
        this.teamCountText = (TextView) bindings[7];
        this.teamCountText.setTag(null);
        this.nameView.setTag(null);
        this.levelView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the listener and marks bit 0x2, so the next pass rewires the click listener without
     * rebuilding any member text.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setMember(@Nullable MyVIPMemberEntity member) {
        this.member = member;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id other than entity, clickListener or position returns false and changes nothing. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.entity == variableId) {
            setMember((MyVIPMemberEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs while views
        // are being written sets its bit again for a later pass and the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyVIPMemberEntity member = this.member;
        View.OnClickListener clickListener = this.clickListener;
        Integer position = this.position;
        String teamCountString = null;
        String recommenderString = null;
        String member_nickname = null;
        String upgradeTimeString = null;
        String statusString = null;
        String member_head_url = null;
        String incomeString = null;
        float rootLayoutDimension = 0;

        // 0x9 is the member bit plus invalidate-all, so the member texts are rebuilt only when one
        // of those is set.
        if ((dirtyFlags & 0x9L) != 0) {
            int member_team_num = 0;
            String member_p_nickname = null;
            String member_become_vip_time = null;
            int member_relation = 0;
            String member_income = null;
            // A null member leaves the team count and relation at 0 and the strings null, and
            // these defaults still go into the format strings below.
            if (member != null) {
                member_team_num = member.getTeam_num();
                member_nickname = member.getNickname();
                member_p_nickname = member.getP_nickname();
                member_head_url = member.getHead_url();
                member_become_vip_time = member.getBecome_vip_time();
                member_relation = member.getRelation();
                member_income = member.getIncome();
            }

            teamCountString = this.teamCountText.getResources().getString(R.string.sharemall_format_number_community_members, member_team_num);
            recommenderString = this.priceView.getResources().getString(R.string.sharemall_format_recommender, member_p_nickname);
            upgradeTimeString = this.nameView.getResources().getString(R.string.sharemall_format_upgrade_time, member_become_vip_time);

            // Relation 1 selects the invitation label. Any other value, including the 0 default,
            // selects the promotional label.
            boolean memberRelation1 = member_relation == 1;
            incomeString = this.incomeText.getResources().getString(R.string.sharemall_format_total_income, member_income);
            if ((dirtyFlags & 0x9L) != 0) {
                // Records the chosen branch as 0x20 or 0x10 in the local copy only, because the
                // field itself was already cleared.
                dirtyFlags |= memberRelation1 ? 0x20L : 0x10L;
            }
            statusString = memberRelation1
                    ? this.statusText.getResources().getString(R.string.sharemall_invitation)
                    : this.statusText.getResources().getString(R.string.sharemall_promotional);
        }
        // 0xc is position plus invalidate-all. safeUnbox turns a null position into 0, so a
        // missing position is treated like the first row and gets the d_8 top margin, while
        // position 3 gets d_1.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean isFirstPosition = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= isFirstPosition ? 0x80L : 0x40L;
            }
            rootLayoutDimension = isFirstPosition
                    ? this.rootLayout.getResources().getDimension(R.dimen.d_8)
                    : this.rootLayout.getResources().getDimension(R.dimen.d_1);
        }

        // 0xa is the click bit plus invalidate-all. Both views get the same listener, and a null
        // listener removes it from both.
        if ((dirtyFlags & 0xaL) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
        }
        // nameView shows the upgrade time, levelView the nickname and priceView the recommender
        // text, as built above.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapter.loadHeadImage(this.avatarView, member_head_url);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            TextViewBindingAdapter.setText(this.incomeText, incomeString);
            TextViewBindingAdapter.setText(this.teamCountText, teamCountString);
            TextViewBindingAdapter.setText(this.nameView, upgradeTimeString);
            TextViewBindingAdapter.setText(this.levelView, member_nickname);
            TextViewBindingAdapter.setText(this.priceView, recommenderString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            MarginBindingAdapter.setMarginTop(this.rootLayout, rootLayoutDimension);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 0x8, which the 0x9,
            // 0xa and 0xc masks all contain.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
