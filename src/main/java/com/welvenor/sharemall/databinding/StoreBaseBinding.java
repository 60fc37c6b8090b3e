/*
 * Abstract holder for a store row. It keeps the round logo image and the root layout passed in by
 * a subclass, plus the store entity and click-listener fields that the subclass's setters write
 * and its rebinding reads.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.data.entity.StoreEntity;

public abstract class StoreBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RoundImageView ivLogo;
    @NonNull
    public final RelativeLayout rlStoreRoot;
    protected StoreBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivLogo
        , RelativeLayout rlStoreRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.rlStoreRoot = rlStoreRoot;
    }

    /**
     * Written by the subclass setters before they set a dirty bit, and read once per rebind pass.
     */
    protected StoreEntity store;
    protected View.OnClickListener clickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
