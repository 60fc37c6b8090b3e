/*
 * Binds an order item and a review text to a review row. setOrderSkus() and setContent() set bits
 * 0x1 and 0x2 in mDirtyFlags and schedule a rebind, and invalidateAll() sets 0x4.
 * executeBindings() loads the goods image when the item changed; when the content changed it
 * writes the text into hintText and hides that view if the text is empty. The rating bar, the
 * input, the picture list and the line views are only exposed and are never written here.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;

public class ReviewItemBindingImpl extends ReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The six id-mapped views take slots 3 to 8; slots 0 to 2 hold the root, the goods image
        // and hintText, which are found by their tags.
        sViewsWithIds.put(com.welvenor.sharemall.R.id.ll_good, 3);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rb_star_server, 4);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.v_line, 5);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.et_content, 6);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.rv_pic, 7);
        sViewsWithIds.put(com.welvenor.sharemall.R.id.v_line1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView hintText;

    private long mDirtyFlags = -1L;

    public ReviewItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: the six ids above plus the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReviewItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.welvenor.sharemall.widget.RatingBarView) bindings[4]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[8]
        );
        // goodsImage is assigned by the superclass constructor, so its tag can only be cleared
        // after super() returns.
        this.goodsImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x5 image mask and the 0x6 content mask, so all bound views are
            // rewritten.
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
        if (BR.entity == variableId) {
            setOrderSkus((OrderSkusEntity) variable);
        } else if (BR.content == variableId) {
            // A value that is not a String throws ClassCastException; null is accepted.
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderSkus(@Nullable OrderSkusEntity OrderSkus) {
        this.orderSkus = OrderSkus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String content) {
        this.content = content;
        synchronized (this) {
            // Sets only the content bit, so changing just the text does not reload the goods
            // image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSkusEntity orderSkus = this.orderSkus;
        java.lang.String entityImgUrl = null;
        java.lang.String content = this.content;
        int hintTextVisibility = 0;
        boolean contentEmpty = false;

        // Image path: entered for a new item (0x1) or a full rebind (0x4); a null item gives a
        // null url.
        if ((dirtyFlags & 0x5L) != 0) {


            if (orderSkus != null) {
                // read entity.imgUrl
                entityImgUrl = orderSkus.getImg_url();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // read content is empty
            contentEmpty = com.welvenor.baselibrary.utils.StringUtils.isEmpty(content);
            if ((dirtyFlags & 0x6L) != 0) {
                if (contentEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read content is empty ? View.GONE : View.VISIBLE
            hintTextVisibility = contentEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Kept apart from the text update, so a change to content alone never reloads the
            // image.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.goodsImage, entityImgUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is written before the visibility, so a hidden hintText still holds the
            // current content.
            TextViewBindingAdapter.setText(this.hintText, content);
            this.hintText.setVisibility(hintTextVisibility);
        }
    }

}
