/*
 * Holds the views and variables for one review row: the goods image and layout, a rating bar, a
 * content input, a picture list and two line views, plus the order item under review and the
 * review text. ReviewItemBindingImpl passes the seven views in, and content is written through the
 * abstract setContent() and read back through getContent().
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public abstract class ReviewItemBinding extends android.databinding.ViewDataBinding {

    protected OrderSkusEntity orderSkus;
    protected String content;
    // views
    @NonNull
    public final android.widget.EditText contentInput;
    @NonNull
    public final android.widget.ImageView goodsImage;
    @NonNull
    public final android.widget.RelativeLayout goodsLayout;
    @NonNull
    public final com.welvenor.sharemall.widget.RatingBarView ratingBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView picList;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.view.View secondLineView;

    protected ReviewItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
                                , android.widget.EditText contentInput
            , android.widget.ImageView goodsImage
            , android.widget.RelativeLayout goodsLayout
            , com.welvenor.sharemall.widget.RatingBarView ratingBar
            , android.support.v7.widget.RecyclerView picList
            , android.view.View lineView
            , android.view.View secondLineView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentInput = contentInput;
        this.goodsImage = goodsImage;
        this.goodsLayout = goodsLayout;
        this.ratingBar = ratingBar;
        this.picList = picList;
        this.lineView = lineView;
        this.secondLineView = secondLineView;
    }

    /**
     * ReviewItemBindingImpl implements this by storing content, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getContent() {
        // Returns the last value given to setContent(); it is not read from contentInput.
        return content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
