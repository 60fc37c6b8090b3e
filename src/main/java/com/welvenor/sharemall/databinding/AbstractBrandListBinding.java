/*
 * Holds the views of a brand list section for BrandListBinding, which writes the brand's size and
 * recommend date into them. The recycler view and header text are stored here but receive no
 * values from the binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.BrandEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class AbstractBrandListBinding extends ViewDataBinding {

    @NonNull
    public final MyRecyclerView contentList;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView recommendDateText;
    /**
     * Replaced by BrandListBinding.setBrand(). A null brand clears both bound texts.
     */
    protected BrandEntity brand;

    protected AbstractBrandListBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, MyRecyclerView contentList, TextView headerText, TextView recommendDateText) {
        super(bindingComponent, root_, localFieldCount);
        this.contentList = contentList;
        this.headerText = headerText;
        this.recommendDateText = recommendDateText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
