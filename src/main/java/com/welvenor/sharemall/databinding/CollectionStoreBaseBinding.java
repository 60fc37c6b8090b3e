/*
 * Abstract base for a collected-store list item. It exposes the logo, detail and name views as
 * public fields and holds the store entity and click listener that a subclass binds into them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.user.MineCollectionStoreEntity;

public abstract class CollectionStoreBaseBinding extends ViewDataBinding {
    protected MineCollectionStoreEntity store;
    @NonNull
    public final RoundImageView logoView;
    @NonNull
    public final TextView detailView;
    /**
     * Set by the subclass's setClickListener and attached to the detail view in its
     * executeBindings.
     */
    protected View.OnClickListener clickListener;
    @NonNull
    public final TextView nameView;

    /**
     * The view arguments come from the subclass's mapBindings array, so their order must match the
     * indices it casts.
     */
    protected CollectionStoreBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RoundImageView logoView, TextView detailView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.detailView = detailView;
        this.nameView = nameView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
