/*
 * Maps the VIP member layout into five slots (the root in 0, two includes in 1 and 2, the tabs in
 * 3 and the pager in 4) and forwards the member entity to the included fans binding. setMember
 * marks bit 0x1 and invalidateAll sets bit 0x4. executeBindings passes the member on when either
 * bit is set, then runs both included bindings' pending work.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;

public class VipMemberBindingImpl extends VipMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Both includes sit under the root, slot 0, and take slots 1 and 2 in the order their
        // names are listed.
        INCLUDES.setIncludes(0, new String[]{"sharemall_include_title_bar", "sharemall_item_vip_fans"}, new int[]{1, 2},
                new int[]{R.layout.sharemall_include_title_bar, R.layout.sharemall_item_vip_fans});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tl_title, 3);
        VIEW_IDS.put(R.id.vp_content, 4);
    }

    private long dirtyFlags = -1L;

    @Nullable
    private final ItemBaseBinding titleBar;
    @Nullable
    private final MyVipMemberBindingBase fansBinding;

    public VipMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private VipMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.welvenor.baselibrary.widget.SlidingTextTabLayout) bindings[3]
                , (android.support.v4.view.ViewPager) bindings[4]
                );
        this.rootLayout.setTag(null);
        this.titleBar = (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.fansBinding = (com.welvenor.sharemall.databinding.MyVipMemberBindingBase) bindings[2];
        setContainedBinding(this.fansBinding);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Stores the listener only: it sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }
    @Override
    public void setMember(@Nullable MyVIPMemberEntity member) {
        this.member = member;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This screen takes its listener under BR.clickHandler, not under BR.clickListener as the
        // other screens here do.
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((MyVIPMemberEntity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity member = this.member;

        // Example: after setMember alone the bits are 0x1, and 0x1 & 0x5 is 1, so the fans binding
        // receives the member, even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {


            if((dirtyFlags & 0x5L) != 0) {
                    this.fansBinding.setMember(member);
            }
        }
        // The member reaches the fans binding before its pending bindings run, so it is shown in
        // this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(fansBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x5 mask, so a full rebind also hands the current member to the
            // fans binding.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        fansBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include has unbound work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (fansBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
