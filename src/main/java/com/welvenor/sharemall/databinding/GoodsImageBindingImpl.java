/*
 * Loads the full image of a goods entity into ivImage. setGoods stores the entity, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll, called at the end of construction, sets 0x2 for
 * a full pass. executeBindings clears the flags under the lock. When either bit is set, it reads
 * the image URL and hands it to ImageBindingAdapter.loadFullImage.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public class GoodsImageBindingImpl extends GoodsImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_remark and tv_confirm are located by id into slots 2 and 3. Only slot 1, ivImage, and
        // slot 0, the root, are found by binding tag and have their tag cleared.
        sViewsWithIds.put(R.id.tv_remark, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;

    public GoodsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending goods bit; 0x2 alone still passes the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Goods arrive under the entity variable id; any other id returns false and changes
        // nothing.
        if (BR.entity == variableId) {
            setGoods((GoodsDetailedEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable GoodsDetailedEntity goods) {
        this.goods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsImgUrl = null;
        GoodsDetailedEntity goods = this.goods;

        // 0x3 means goods changed or rebind everything. After only setGoods the flags are 0x1, so
        // the URL is read again; with null goods, loadFullImage receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (goods != null) {
                    // read goods.imgUrl
                    goodsImgUrl = goods.getImg_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadFullImage(this.ivImage, goodsImgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
