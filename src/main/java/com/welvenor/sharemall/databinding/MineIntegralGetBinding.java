/*
 * Binds an integral-earning entity to a row. The image URL goes to the icon loader, the name to
 * the name text, and the coin count into a formatted type string. setDetails marks bit 1 and
 * invalidateAll marks bit 2. executeBindings clears the bits under the lock and rewrites the three
 * views whenever mask 0x3 matches.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class MineIntegralGetBinding extends MineIntegralGetBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the view with id view_line to index 4 of the bindings array, which becomes the
        // divider view passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new entity and bit 2 a full rebind, giving mask 0x3. The value -1 holds only
     * until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MineIntegralGetBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 name, 3 type text, 4 the divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineIntegralGetBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[4]);
        // Tags are cleared on the four tagged views; the divider, located by id, is left
        // untouched.
        this.iconView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
            setDetails((com.welvenor.sharemall.data.entity.user.MineIntegralGetEntity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the entity, flags bit 1 and requests a rebind; the view update itself waits for
     * executeBindings.
     */
    public void setDetails(@Nullable com.welvenor.sharemall.data.entity.user.MineIntegralGetEntity details) {
        this.details = details;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        com.welvenor.sharemall.data.entity.user.MineIntegralGetEntity entity = this.details;
        int entityCoin = 0;
        java.lang.String entityName = null;
        java.lang.String entityImg = null;
        java.lang.String typeTextAndroidStringMineIntegralGetTypeNum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the coin at 0 and the name and image null, so the type
                // string is still formatted, with 0 as its number.
                if (entity != null) {
                    // read entity.coin
                    entityCoin = entity.getCoin();
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.img
                    entityImg = entity.getImg();
                }


                // read typeText.android.string.mine_integral_get_type_num
                typeTextAndroidStringMineIntegralGetTypeNum = typeText.getResources()
                    .getString(R.string.sharemall_format_mine_integral_get_type_num, entityCoin);
        }
        // Example: after invalidateAll the flags are 2, and 2 & 0x3 is 2, so the image loader is
        // called and both texts are set even if no entity was ever given.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.iconView, entityImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeTextAndroidStringMineIntegralGetTypeNum);
        }
    }
}
