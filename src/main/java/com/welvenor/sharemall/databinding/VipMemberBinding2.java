/*
 * Binds one VIP member cell. The member's name fills a text view, the selected flag hides or shows
 * the right-hand layout, and the position hides or shows the left-hand layout. Each setter stores
 * its value in the base class, ORs its own dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock and touches only the views whose inputs changed, and
 * invalidate-all bit 0x8 reaches every group.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VIPMemberEntity;

public class VipMemberBinding2 extends VipMemberBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    @Nullable
    private static final SparseIntArray sIncludes = new SparseIntArray();

    static {
        // Gives five views found by id the binding indices 4 to 8. Indices 0 to 3 come from the
        // layout's binding tags, which makes nine slots in all.
        sIncludes.put(R.id.tv_progress_left, 4);
        sIncludes.put(R.id.tv_progress_left_top, 5);
        sIncludes.put(R.id.tv_circle, 6);
        sIncludes.put(R.id.tv_progress_right, 7);
        sIncludes.put(R.id.tv_progress_right_top, 8);
    }

    // 0x1: member, 0x2: selected, 0x4: position, 0x8: invalidate all
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout circleLayout;
    @NonNull
    private final RelativeLayout leftLayout;
    @NonNull
    private final RelativeLayout rightLayout;

    public VipMemberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sViewsWithIds, sIncludes));
    }

    private VipMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 1, 4, 5, 7 and 8 go to the base class in its declared order. So badgeText is
        // the tv_circle view, and upgradeTimeText, nicknameText, recommenderText and incomeText
        // are the four tv_progress views.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.circleLayout = (RelativeLayout) bindings[0];
        this.circleLayout.setTag(null);
        this.leftLayout = (RelativeLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[3];
        this.rightLayout.setTag(null);
        // nameText is the tagged view at index 1, so its binding tag is cleared along with those
        // of the three layouts.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setMember(@Nullable VIPMemberEntity member) {
        this.member = member;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id other than entity, selected or position returns false and leaves all state
        // unchanged.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setMember((VIPMemberEntity) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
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
        // Copies and clears the flags in one locked step, so a bit set during the pass survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VIPMemberEntity member = this.member;
        String member_name = null;
        Boolean selected = this.selected;
        int selectedBooleanViewINVISIBLEVISIBLE = 0;
        Integer position = this.position;
        int positionBooleanViewINVISIBLEVISIBLE = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null member leaves the name null, which clears the text.
            if (member != null) {
                member_name = member.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps a null flag to false, so the right layout stays visible until
            // selected is true. True makes it INVISIBLE, which still keeps its space in the
            // layout.
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= selectedBoolean ? 0x20L : 0x10L;
            }
            selectedBooleanViewINVISIBLEVISIBLE = selectedBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the left part is hidden for the first position
            boolean positionBoolean = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= positionBoolean ? 0x80L : 0x40L;
            }
            // A null position unboxes to 0 and so also hides the left layout, while position 2
            // leaves it VISIBLE.
            positionBooleanViewINVISIBLEVISIBLE = positionBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.leftLayout.setVisibility(positionBooleanViewINVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.rightLayout.setVisibility(selectedBooleanViewINVISIBLEVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, member_name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which the 0x9, 0xa and 0xc masks all contain.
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
