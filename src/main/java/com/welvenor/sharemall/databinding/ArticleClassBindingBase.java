/*
 * Abstract base for the article-class binding that stores the ArticleClassEntity a subclass
 * renders, leaving view lookup and the binding pass to that subclass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;

public abstract class ArticleClassBindingBase extends ViewDataBinding {
    /**
     * Read directly by the subclass's executeBindings and written through its setter, which also
     * raises the dirty bit for it.
     */
    protected ArticleClassEntity article;

    protected ArticleClassBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
