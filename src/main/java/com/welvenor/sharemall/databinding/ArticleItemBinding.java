/*
 * Binds one article row by pulling a title, a date, a remark and an image URL from an
 * ArticleListEntity into four views of the inflated layout. setArticle, or setVariable with the
 * entity id, stores the entity, sets a dirty bit and asks the base class to schedule a rebind.
 * executeBindings later takes and clears the bits, and writes the views only when the article bit
 * or the invalidate-all bit was set. The setters and the binding pass share the dirty flags, and
 * each touches them only under the object's lock.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.article.ArticleListEntity;

public class ArticleItemBinding extends ArticleItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: article, 0x2: invalidate all
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView dateText;

    @NonNull
    private final RoundImageView imageView;
    @NonNull
    private final TextView remarkText;

    public ArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five tagged views into an array indexed 0 to 4, and
        // the private constructor casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the binding tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.imageView = (RoundImageView) bindings[3];
        this.imageView.setTag(null);
        this.remarkText = (TextView) bindings[4];
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setArticle(@Nullable ArticleListEntity article) {
        this.article = article;
        // Locked so the update cannot interleave with executeBindings, which reads and clears the
        // same field under the same lock.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setArticle((ArticleListEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleListEntity article = this.article;
        String article_img_url = null;
        String article_title = null;
        String articleRemark = null;
        String articleMMDDDCreate_time = null;

        // 0x3 covers the article bit and the invalidate-all bit. For example, construction gives
        // 0x2 and one setArticle adds 0x1, so the snapshot is 0x3 and both blocks run once.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null article leaves all four values null, so the views receive null text and a
            // null image URL.
            if (article != null) {
                article_img_url = article.getImg_url();
                article_title = article.getTitle();
                articleRemark = article.getRemark();
                articleMMDDDCreate_time = article.getMMDDDCreate_time();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, article_title);
            TextViewBindingAdapter.setText(this.dateText, articleMMDDDCreate_time);
            ImageBindingAdapter.loadImage(this.imageView, article_img_url);
            TextViewBindingAdapter.setText(this.remarkText, articleRemark);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including one a setter added during a binding pass, means another
            // pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
