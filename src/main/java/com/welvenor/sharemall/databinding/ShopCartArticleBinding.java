/*
 * Binds an article card to a ShopCartArticleEntity. setArticle and setClickListener store a
 * variable, set bit 0x1 or 0x2 and request a rebind, while invalidateAll sets 0x4. executeBindings
 * snapshots the bits, reads the title, remark, creation time and notice image from the article
 * when 0x5 matches, and attaches the listener to the card when 0x6 matches. The image view is
 * hidden whenever ListUtils.isEmpty reports the notice image string as empty.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity;

public class ShopCartArticleBinding extends CardArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings finds all six views through their layout tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView remarkText;
    @NonNull
    private final TextView titleText;

    public ShopCartArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ShopCartArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card is slot 2 and the time text is slot 1; the root LinearLayout in slot 0 is kept
        // privately as contentLayout.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag(null);
        this.timeView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks everything dirty, because each block in executeBindings tests a mask that
            // includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity and BR.clickListener are accepted; a value of another type fails its
        // cast.
        if (BR.entity == variableId) {
            setArticle((ShopCartArticleEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setArticle(@Nullable ShopCartArticleEntity article) {
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleNoticeShowImg = null;
        java.lang.String articleTitle = null;
        com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity article = this.article;
        java.lang.String articleRemark = null;
        java.lang.String articleMMDDDCreate_time = null;
        com.welvenor.sharemall.data.entity.article.ShopCartArticleEntity.NoticeBean articleNotice = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean articleNoticeShowImgJavaLangObjectNull = false;
        int articleNoticeShowImgJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Reached when the article changed or on a full invalidate. For example, setting only an
        // article leaves bit 0x1, so 0x5 matches and the texts and image are refreshed, while 0x6
        // does not match and the card keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {

                // With no article, every string stays null, so the texts are cleared and the image
                // gets a null URL.
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.remark
                    articleRemark = article.getRemark();
                    // read article.notice
                    articleNotice = article.getNotice();
                    // read article.getMMDDDCreate_time()
                    articleMMDDDCreate_time = article.getMMDDDCreate_time();
                }

                // A missing notice leaves the image URL null.
                if (articleNotice != null) {
                    // read article.notice.show_img
                    articleNoticeShowImg = articleNotice.getShow_img();
                }

                // read ListUtils.isEmpty(article.notice.show_img)
                articleNoticeShowImgJavaLangObjectNull = ListUtils.isEmpty((java.lang.CharSequence)(articleNoticeShowImg));
            if((dirtyFlags & 0x5L) != 0) {
                if(articleNoticeShowImgJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ListUtils.isEmpty(article.notice.show_img) ? View.GONE : View.VISIBLE
                articleNoticeShowImgJavaLangObjectNullViewGONEViewVISIBLE = ((articleNoticeShowImgJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 covers a new listener and a full invalidate; the article bit alone does not reattach
        // the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set before the image load, and loadImage is still called with the URL
            // when the view is hidden.
            this.imageView.setVisibility(articleNoticeShowImgJavaLangObjectNullViewGONEViewVISIBLE);
            ImageBindingAdapter.loadImage(this.imageView, articleNoticeShowImg);
            TextViewBindingAdapter.setText(this.remarkText, articleRemark);
            TextViewBindingAdapter.setText(this.timeView, articleMMDDDCreate_time);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
