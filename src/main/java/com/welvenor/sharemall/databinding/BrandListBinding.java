/*
 * Binds a brand list header from one brand. setBrand() stores the brand, sets bit 0x1 and requests
 * a rebind. executeBindings() then takes the bits under the lock and writes the brand's size and
 * recommend date into two texts. The recycler view and header text are found by id and passed to
 * the base class without receiving values here. invalidateAll() sets 0x2 to force a full pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.BrandEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class BrandListBinding extends AbstractBrandListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 3 and 4 of the 5-slot bindings array hold the header text and the recycler view,
        // matched by these ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text, 3);
        viewIdMap.put(R.id.rv_content, 4);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView sizeText;

    public BrandListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    private BrandListBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MyRecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Index 0 is the root layout and index 2 the size text, both held only in this class.
        // Index 1, the recommend date text, is held by the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (TextView) bindings[2];
        this.sizeText.setTag(null);
        this.recommendDateText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.entity must carry a BrandEntity. Other ids return false and leave the binding
        // unchanged.
        if (BR.entity == variableId) {
            setBrand((BrandEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(@Nullable BrandEntity brand) {
        // Null is allowed and empties both texts on the next pass.
        this.brand = brand;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are zeroed while the lock is still held, so a setBrand() during this pass adds
        // a new bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandEntity brand = this.brand;
        String brandRecommenDate = null;
        String brandSize = null;
        // 0x3 joins the brand bit 0x1 with the 0x2 bit set by invalidateAll(). A null brand leaves both values
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (brand != null) {
                brandRecommenDate = brand.getRecommen_date();
                brandSize = brand.getSize();
            }
        }
        // Both texts are set together, so any brand change rewrites both.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, brandSize);
            TextViewBindingAdapter.setText(this.recommendDateText, brandRecommenDate);
        }
    }

    @Override
    public void invalidateAll() {
        // 0x2 lies inside the 0x3 mask, so the pass after construction writes both texts even if
        // no brand was ever set, leaving them null.
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from setBrand() or invalidateAll() until executeBindings() resets the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
