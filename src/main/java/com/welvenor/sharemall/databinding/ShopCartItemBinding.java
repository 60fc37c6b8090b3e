/*
 * Binds one shop cart article row. setArticle() stores the article, sets bit 0x1 and asks for a
 * rebind. executeBindings() then takes and clears the bits under the lock and writes the article's
 * title, remark and create time into three texts. invalidateAll() puts 0x2 in the bits to force a
 * full pass, and hasPendingBindings() says whether any bit is waiting.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity;

public class ShopCartItemBinding extends AbstractShopCartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // With no includes and no id map, mapBindings fills 4 slots, which the private constructor
        // casts as 0 root, 1 title, 2 remark and 3 date.
        includedLayouts = null;
        viewIdMap = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView remarkText;

    public ShopCartItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ShopCartItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[3]
        );
        // Only the date view lives in the base class; the root, title and remark views are held
        // here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.remarkText = (TextView) bindings[2];
        this.remarkText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.entity must carry a ShopCartArticleEntity. Other ids give false and set nothing.
        if (BR.entity == variableId) {
            setArticle((ShopCartArticleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable ShopCartArticleEntity article) {
        // A null article clears all three texts on the next pass.
        this.article = article;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset share the lock, so no bit set by a concurrent
            // setArticle() is dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopCartArticleEntity article = this.article;
        String articleTitle = null;
        String articleRemark = null;
        String articleCreateTime = null;
        // 0x3 covers the article bit 0x1 and the 0x2 bit that invalidateAll() sets, so the first pass after
        // construction also runs these blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (article != null) {
                articleTitle = article.getTitle();
                articleRemark = article.getRemark();
                // The date text is whatever getMMDDDCreate_time() returns; this class does no
                // formatting of its own.
                articleCreateTime = article.getMMDDDCreate_time();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are set together, each to null when the article is null.
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
            TextViewBindingAdapter.setText(this.remarkText, articleRemark);
            TextViewBindingAdapter.setText(this.dateText, articleCreateTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit with 0x2, which is still inside the 0x3 mask, so the next
            // pass writes all texts.
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a setArticle() or invalidateAll() call and the next executeBindings().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
