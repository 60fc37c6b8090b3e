/*
 * Binds one goods nature row. setNature stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings() then copies the bean's icon, remark and name into the image view and the two
 * text views. The dirty bits are copied and cleared under the object's lock, so a setter that runs
 * during a pass leaves its bit set for the next pass. setClickListener and setPosition only store
 * their value; they set no dirty bit and request no rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public class GoodsNatureItemBinding extends GoodsNatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView remarkText;

    /**
     * Starts at -1 so hasPendingBindings() is true before the constructor's invalidateAll()
     * replaces the value with 0x8.
     */
    private long dirtyFlags = -1L;

    public GoodsNatureItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four tagged slots and no views found by id or includes: 0 is the root, 1 the
        // icon, 2 the name and 3 the remark.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private GoodsNatureItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        // The tags that let mapBindings locate these views in the layout are cleared once the
        // views are mapped.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is full rebind and 0x1 marks a nature change; executeBindings() tests them together with mask
            // 0x9.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id not listed returns false. A value of the wrong type for a listed id fails at the
        // cast with ClassCastException.
        switch (variableId) {
            case BR.entity:
                setNature((GoodsDetailedEntity.MeNaturesBean) variable);
                return true;
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            case BR.position:
                setPosition((Integer) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setNature(@Nullable GoodsDetailedEntity.MeNaturesBean nature) {
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new bean.
        this.nature = nature;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailedEntity.MeNaturesBean nature = this.nature;
        String natureRemark = null;
        String natureName = null;
        String natureIcon = null;

        // Example: right after invalidateAll() the flags are 0x8, and 0x8 & 0x9 = 0x8, so the
        // views are written even if setNature was never called. With a null nature the three
        // strings stay null and null is handed to the views.
        if ((dirtyFlags & 0x9L) != 0) {


            if (nature != null) {
                // read nature.remark
                natureRemark = nature.getRemark();
                // read nature.name
                natureName = nature.getName();
                // read nature.icon
                natureIcon = nature.getIcon();
            }
        }
        // All values are read first and the views are written afterwards, under the same 0x9 test.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapter.loadImage(this.icon, natureIcon);
            TextViewBindingAdapter.setText(this.remarkText, natureRemark);
            TextViewBindingAdapter.setText(this.nameText, natureName);
        }
    }
}
