/*
 * Keeps the date view of a shop cart article row and the article shown in it. ShopCartItemBinding
 * adds the title and remark views and writes all three texts from the article.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity;

public abstract class AbstractShopCartItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;
    /**
     * Null makes ShopCartItemBinding clear all three texts.
     */
    protected ShopCartArticleEntity article;

    protected AbstractShopCartItemBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView dateText) {
        super(bindingComponent, root_, localFieldCount);
        this.dateText = dateText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
