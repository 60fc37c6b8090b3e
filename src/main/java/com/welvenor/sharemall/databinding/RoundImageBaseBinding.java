/*
 * Abstract binding for a round image item. It holds the round image view, plus an image URL and a
 * click listener that the subclass applies to it.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.welvenor.baselibrary.widget.RoundImageView;

public abstract class RoundImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatarImage;
    // variables
    protected String imageUrl;
    protected View.OnClickListener clickListener;

    protected RoundImageBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.welvenor.baselibrary.widget.RoundImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
            this.avatarImage = avatarImage;
    }

    /**
     * No observable fields exist, so this always returns false and never forces a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
