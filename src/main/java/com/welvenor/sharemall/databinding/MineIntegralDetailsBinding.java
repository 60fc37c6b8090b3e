/*
 * Fills an integral-detail row with an entity's coin text, remark and update time. setDetails sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 4. executeBindings swaps the bits
 * out under the lock, reads the three values and writes them to the coin, remark and time views
 * whenever mask 0x5 matches.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

public class MineIntegralDetailsBinding extends MineIntegralDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 and is reset to 4 by invalidateAll before the first binding pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView timeText;

    public MineIntegralDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back from mapBindings: 0 root layout, 1 coin text, 2 remark text, 3 time
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineIntegralDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.coinText.setTag(null);
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setDetails((com.welvenor.sharemall.data.entity.user.MineIntegralDetailsEntity) variable);
        } else if (BR.position == variableId) {
            // A null variable fails when the Integer is unboxed into setPosition's int parameter.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the entity, marks bit 1 and schedules executeBindings. Several calls before that pass
     * still produce a single binding of the latest entity.
     */
    public void setDetails(@Nullable com.welvenor.sharemall.data.entity.user.MineIntegralDetailsEntity details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and requests no rebind; the position is stored, but no view in this class
     * reads it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with the setters, which also update mDirtyFlags inside synchronized
        // blocks.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.user.MineIntegralDetailsEntity entity = this.details;
        java.lang.String entityUpdateTime = null;
        java.lang.String entityRemark = null;
        java.lang.String entityRealCoin = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity all three values stay null, and the three texts are set to
                // null.
                if (entity != null) {
                    // read entity.update_time
                    entityUpdateTime = entity.getUpdate_time();
                    // read entity.remark
                    entityRemark = entity.getRemark();
                    // read entity.realCoin
                    entityRealCoin = entity.getRealCoin();
                }
        }
        // Uses the same 0x5 mask as the read step, so values are written only when they were just
        // read.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, entityRealCoin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, entityRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, entityUpdateTime);
        }
    }

}
