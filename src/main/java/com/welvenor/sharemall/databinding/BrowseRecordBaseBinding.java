/*
 * Abstract base for the browse-record item binding. It exposes five views that a subclass pulls
 * out of its mapped view array. It also holds the record entity and click listener, which the
 * subclass's setters write and its executeBindings reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.vip.VipBrowseRecordEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class BrowseRecordBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final MyRecyclerView browseRecyclerView;
    @NonNull
    public final TextView clickCountText;
    @NonNull
    public final TextView orderStatusText;
    /**
     * Both variables are assigned by the subclass's setters and read in its executeBindings;
     * either may be null.
     */
    protected VipBrowseRecordEntity browseRecord;
    protected View.OnClickListener clickListener;

    /**
     * Only stores the view references and marks nothing dirty, so the subclass constructor must
     * call invalidateAll to get the first bind.
     */
    protected BrowseRecordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView itemImage, ImageView arrowImage, MyRecyclerView browseRecyclerView, TextView clickCountText, TextView orderStatusText) {
        super(bindingComponent, root, localFieldCount);
        this.itemImage = itemImage;
        this.arrowImage = arrowImage;
        this.browseRecyclerView = browseRecyclerView;
        this.clickCountText = clickCountText;
        this.orderStatusText = orderStatusText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
