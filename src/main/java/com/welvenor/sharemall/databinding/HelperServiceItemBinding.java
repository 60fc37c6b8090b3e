/*
 * Binds a helper-service row that shows one name in a text view. It uses two dirty bits: 0x1 from
 * setHelperService and 0x2 from invalidateAll. executeBindings applies the name when either bit is
 * present (mask 0x3), and a null entity sets the text to null.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.user.HelperServiceEntity;

public class HelperServiceItemBinding extends HelperServiceBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;

    private long mDirtyFlags = -1L;

    public HelperServiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HelperServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one variable uses bit 0x1, so full refresh takes the next bit, 0x2, instead of
            // the 0x4 used by two-variable layouts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 有待定的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity is recognised; any other id returns false, and nothing is stored.
        if (BR.entity == variableId) {
            setHelperService((HelperServiceEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHelperService(@Nullable HelperServiceEntity helperService) {
        this.helperService = helperService;
        synchronized (this) {
            // The bit is ORed in, so a pending full refresh set earlier is kept until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setHelperService(null) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // entityName stays null and the text view is set to null.
        HelperServiceEntity entity = this.helperService;
        java.lang.String entityName = null;


        if ((dirtyFlags & 0x3L) != 0) {


            if (entity != null) {
                // read entity.name
                entityName = entity.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
        }
    }

}
