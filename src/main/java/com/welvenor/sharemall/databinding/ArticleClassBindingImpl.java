/*
 * Binds an ArticleClassEntity to a row layout of a root, an image and a name text. setArticle or
 * setVariable stores the entity, raises dirty bit 0x1 and schedules a rebind. executeBindings
 * later reads the entity's image URL and name into the two views. mDirtyFlags is the shared state:
 * bit 0x1 marks a new entity and bit 0x2 marks a full invalidation. The setters, executeBindings,
 * invalidateAll and hasPendingBindings all touch it inside a lock on the instance, and setters
 * only queue work that the next pass applies.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;

public class ArticleClassBindingImpl extends ArticleClassBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView tvName;

    public ArticleClassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from view tags: 0 the root, 1 the image, 2 the name
        // text; there are no includes or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ArticleClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, once the reference is kept.
        this.rootLayout.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes both views even before any article is supplied.
        invalidateAll();
    }

    /**
     * Null is accepted; the rebind it schedules then passes a null URL and null text to the views.
     */
    public void setArticle(@Nullable ArticleClassEntity article) {
        this.article = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.entity id is handled; a value of the wrong type for it fails at the cast
        // with ClassCastException, and any other id returns false without changing state.
        if (com.welvenor.sharemall.BR.entity == variableId) {
            setArticle((ArticleClassEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under one lock, so a setter running during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleImgUrl = null;
        com.welvenor.sharemall.data.entity.article.ArticleClassEntity article = this.article;
        java.lang.String articleName = null;

        // Mask 0x3 covers the entity bit and the invalidate bit. For example, after setArticle the
        // flags are 0x1, and 0x1 & 0x3 = 1, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (article != null) {
                    // read article.img_url
                    articleImgUrl = article.getImg_url();
                    // read article.name
                    articleName = article.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.coverImage, articleImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, articleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; a pending 0x1 is dropped, but 0x2 sits in the same 0x3
                // mask, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before the constructor's invalidateAll, means
            // a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
