/*
 * Binds a growth-detail entity to a row of three texts: type, date and amount. setDetails marks
 * bit 1 and schedules a rebind, and invalidateAll marks bit 4. executeBindings clears the bits
 * under the lock, reads the entity's type string, update time and coin text, and writes them when
 * mask 0x5 matches. The position is stored but plays no part in binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

public class MineGrowthDetailsBinding extends MineGrowthDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 tracks the details entity and bit 4 a full rebind. The value -1 lasts only until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView amountText;

    public MineGrowthDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: index 0 root, 1 type text, 2 date text, 3 amount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineGrowthDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.typeText.setTag(null);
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
            setDetails((com.welvenor.sharemall.data.entity.user.MineGrowthDetailsEntity) variable);
        } else if (BR.position == variableId) {
            // The position arrives boxed and is unboxed for setPosition, so a null value here
            // throws a NullPointerException.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable com.welvenor.sharemall.data.entity.user.MineGrowthDetailsEntity details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * Stores the position without setting a dirty bit or requesting a rebind, so changing it alone
     * leaves the views as they are.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a change made during binding for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.user.MineGrowthDetailsEntity entity = this.details;
        java.lang.String entityTypeStr = null;
        java.lang.String entityUpdateTime = null;
        java.lang.String entityRealCoin = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves all three strings null, so the row's texts are set to null.
                if (entity != null) {
                    // read entity.typeStr
                    entityTypeStr = entity.getTypeStr();
                    // read entity.update_time
                    entityUpdateTime = entity.getUpdate_time();
                    // read entity.realCoin
                    entityRealCoin = entity.getRealCoin();
                }
        }
        // Example: setDetails leaves the flags at 1, and 1 & 0x5 is 1, so all three texts are
        // rewritten. After the pass the flags are 0 and hasPendingBindings returns false.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, entityRealCoin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, entityUpdateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, entityTypeStr);
        }
    }

}
