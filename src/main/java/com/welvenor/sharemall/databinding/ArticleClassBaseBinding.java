/*
 * Abstract data-binding base for the article class item layout: it keeps the bound entity in
 * mArticle and exposes the name text view, while a subclass maps the views, sets the entity and
 * writes it to them.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;

public abstract class ArticleClassBaseBinding extends android.databinding.ViewDataBinding {

    protected ArticleClassEntity mArticle;

    @NonNull
    public final android.widget.TextView name;

    protected ArticleClassBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
