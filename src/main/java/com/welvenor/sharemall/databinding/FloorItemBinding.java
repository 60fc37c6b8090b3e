/*
 * Binds a floor item made of an image and a title: the floor entity's image URL goes to an
 * image-loading adapter, and its title goes to a text view. setFloor records bit 0x1 and requests
 * a rebind, and invalidateAll records 0x4. executeBindings applies both views whenever either bit
 * is set (mask 0x5).
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

public class FloorItemBinding extends FloorItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;

    private long mDirtyFlags = -1L;

    public FloorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the image at 1 and the title at 2; the image is
        // passed to the base class as floorImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FloorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // views
        this.floorImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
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
            // The cast throws ClassCastException if a value of another type is passed under the
            // entity id.
            setFloor((NewFloorEntity.FloorDataBean) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFloor(@Nullable NewFloorEntity.FloorDataBean floor) {
        this.floor = floor;
        synchronized (this) {
            // Example: flags 0x1 pass the 0x5 test on the next pass, so both the image and the
            // title are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null floor leaves both the URL and the title null, and those nulls go to the adapters
        // unchanged.
        NewFloorEntity.FloorDataBean entity = this.floor;
        java.lang.String entityImgUrl = null;
        java.lang.String entityTitle = null;


        if ((dirtyFlags & 0x5L) != 0) {


            if (entity != null) {
                // read entity.img_url
                entityImgUrl = entity.getImg_url();
                // read entity.title
                entityTitle = entity.getTitle();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is passed exactly as read from the entity; what happens with a null URL is
            // up to loadImage.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.floorImage, entityImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityTitle);
        }
    }

}
