/*
 * Abstract binding base for an article card. It keeps the card view and the time text view, which
 * a subclass takes from its mapped bindings array. It also holds the article and click listener
 * that the subclass's setters write and its executeBindings reads. Since onFieldChange always
 * returns false, the views change through those setters and invalidateAll.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity;

public abstract class CardArticleBinding extends ViewDataBinding {

    protected ShopCartArticleEntity article;
    protected View.OnClickListener clickListener;

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView timeView;

    protected CardArticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardView
            , TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.timeView = timeView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
