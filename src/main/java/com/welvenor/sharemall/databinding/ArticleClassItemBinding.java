/*
 * Binds an ArticleClassEntity to an item layout of three views: the container, an image loaded
 * from the entity's image URL and the inherited name text. setArticle stores the entity, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the bits under the object lock. If either bit is set, it pushes both values to
 * the views, so a null entity clears them.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;

public class ArticleClassItemBinding extends com.welvenor.sharemall.databinding.ArticleClassBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.ImageView image;

    /**
     * Bit 0x1 marks a new article and bit 0x2 a full invalidation. The initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ArticleClassItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the bound views of root into a three-slot array: 0 container, 1
        // image, 2 name. The private constructor casts them by those positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ArticleClassItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setArticle(@Nullable ArticleClassEntity entity) {
        this.mArticle = entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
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
        // The flags are copied and zeroed in one locked step, so a setter called during this pass
        // leaves its bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleClassEntity articleEntity = this.mArticle;
        String articleEntityImgUrl = null;
        String articleEntityName = null;

        // Example: after setArticle on a bound item the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so both views are rewritten. With the flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3l) != 0) {

                if (articleEntity != null) {
                    // read articleEntity.imgUrl
                    articleEntityImgUrl = articleEntity.getImg_url();
                    // read articleEntity.name
                    articleEntityName = articleEntity.getName();
                }

        }
        if ((dirtyFlags & 0x3l) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.image, articleEntityImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, articleEntityName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
