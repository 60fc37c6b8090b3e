/*
 * Abstract base that holds the article read by ArticleItemBinding's binding pass. onFieldChange
 * always returns false, so no observed field change causes a rebind and only the subclass setter
 * does.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.sharemall.data.entity.article.ArticleListEntity;

public abstract class ArticleItemBindingBase extends ViewDataBinding {

  protected ArticleListEntity article;

  protected ArticleItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
    super(bindingComponent, root, localFieldCount);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
