/*
 * Binds a store card. The store entity supplies a logo URL, a banner URL, a name and an item
 * count, which is formatted into a total string; a click listener is attached to the store text
 * view. Each setter records 0x1 (store) or 0x2 (listener) in mDirtyFlags and requests a rebind,
 * and invalidateAll records 0x4. executeBindings takes and clears the flags, then uses mask 0x5
 * for the images and texts and 0x6 for the listener, so a new listener does not reload the images.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ResizableImageView;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;

public class StoreItemBinding extends StoreItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cv_store has only an id; mapBindings puts it at index 6, and it reaches the base as
        // cardView with no tag to clear.
        sViewsWithIds.put(R.id.cv_store, 6);
    }
    // views
    @NonNull
    private final ResizableImageView bannerImage;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 logo, 2 store text, 3 name, 4 total, 5 banner, 6 card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CardView) bindings[6]
                , (RoundImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // views
        this.storeText.setTag(null);
        // storeText and logoImage, like totalText and nameText below, were assigned by the base
        // constructor, so their tags are cleared after super returns.
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ResizableImageView) bindings[5];
        this.bannerImage.setTag(null);
        this.totalText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 有待定的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置变量
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setStore((StoreEntity) variable);
        } else if (BR.clickListener == variableId) {
            // The listener arrives under BR.clickListener but is stored as clickHandler.
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStore(@Nullable StoreEntity store) {
        this.store = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * 点击
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Example: flags 0x2 alone pass the 0x6 test and reattach the listener, but 0x2 & 0x5
            // is zero, so the logo and banner are not reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreEntity entity = this.store;
        java.lang.String entityName = null;
        java.lang.String entityImgUrl = null;
        // Defaults to 0, so a null store still gets a total string formatted with 0, while the
        // name and both URLs stay null.
        int entitySumItem = 0;
        java.lang.String nameTotalGoodEntitySumItem = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String entityLogoUrl = null;


        if ((dirtyFlags & 0x5L) != 0) {


            if (entity != null) {
                // read entity.name
                entityName = entity.getName();
                // read entity.img_url
                entityImgUrl = entity.getImg_url();
                // read entity.sum_item
                entitySumItem = entity.getSum_item();
                // read entity.logo_url
                entityLogoUrl = entity.getLogo_url();
            }


            // read R.string.sharemall_format_total_good
            nameTotalGoodEntitySumItem = totalText.getResources().getString(R.string.sharemall_format_total_good, entitySumItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null removes the listener set earlier.
            this.storeText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The images and texts use values read in this same pass, so a store change updates
            // all four views together.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.logoImage, entityLogoUrl);
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.bannerImage, entityImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, nameTotalGoodEntitySumItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
        }
    }

}
