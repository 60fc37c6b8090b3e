/*
 * Binds the logistics track screen to a LogisticEntity and a click listener, and drives the
 * included title bar. Each setter stores its value, sets its own dirty bit and requests a rebind,
 * and setVariable routes BR.entity and BR.clickListener to them. executeBindings writes the
 * waybill number and carrier name only when the entity bit or a full rebind is pending. It sets
 * the copy button's listener only when the listener bit or a full rebind is pending, and it always
 * runs the title bar's bindings last. The track list is only looked up here, not bound.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.LogisticEntity;

/**
 * Binds the logistics track screen: the waybill number and carrier of the entity, a copy button
 * and the track list.
 */
public class ActivityLogisticTrackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the company text at 1, the title bar include at 2, and the id
        // views at 3 to 5. The include sits under the root, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{2},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.tv_copy, 4);
        sViewsWithIds.put(R.id.xrv_data, 5);
    }

    /**
     * Has no id in this mapping, so it is reached only through slot 1 and written only by
     * executeBindings.
     */
    @NonNull
    private final TextView companyText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final MyXRecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @Nullable
    private LogisticEntity mEntity;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 is the entity, 0x2 the click listener, and 0x4 a full rebind; the all-bits start
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityLogisticTrackBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLogisticTrackBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.companyText = (TextView) bindings[1];
        this.companyText.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.tvCopy = (TextView) bindings[4];
        this.recyclerView = (MyXRecyclerView) bindings[5];
        this.includeTitleBar = (ItemBaseBinding) bindings[2];
        // Makes the title bar a child binding, so its rebind requests go through this one.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void setEntity(@Nullable LogisticEntity entity) {
        // Stored as given; a null entity is allowed and clears both texts on the next pass.
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((LogisticEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogisticEntity entity = mEntity;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the entity bit or the full-rebind bit. A null entity writes null to both texts,
        // so the old number and carrier do not stay on screen.
        if ((dirtyFlags & 0x5L) != 0) {
            String mailNo = null;
            String mailName = null;
            if (entity != null) {
                mailNo = entity.getMail_no();
                mailName = entity.getMail_name();
            }
            TextViewBindingAdapter.setText(this.numberText, mailNo);
            TextViewBindingAdapter.setText(this.companyText, mailName);
        }

        // 0x6 is the listener bit or the full-rebind bit. For instance, setEntity alone leaves the
        // flags at 0x1; 0x1 & 0x6 is 0, so the copy button keeps its listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCopy.setOnClickListener(clickListener);
        }
        // Runs on every pass, after this layout's own views, whatever bits were set.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the include too makes a full rebind reach the title bar.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the title bar also counts, so the whole screen reports as unsettled
        // until both bindings have run.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
