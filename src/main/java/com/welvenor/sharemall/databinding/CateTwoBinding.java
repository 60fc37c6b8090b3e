/*
 * Binds a second-level category entity to an item showing an image and a name. setCate, reached
 * directly or through setVariable with BR.entity, stores the entity and sets dirty bit 0x1;
 * executeBindings then loads the image URL into ivImage through ImageBindingAdapter and sets the
 * name on tvName.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;

public class CateTwoBinding extends CateTwoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivImage;

    // 利用脏标识变量 实现局部更新界面
    private long mDirtyFlags = -1;

    public CateTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots found by tag: slot 0 is the root LinearLayout, slot 1 the image, slot 2 the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private CateTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        // 初始化属性信息
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; the constructor calls this so the first pass binds
            // both views even before any entity is set.
            mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, so the caller knows this binding does not use it; a
        // value for BR.entity that is not a GoodsTwoCateEntity fails the cast with
        // ClassCastException.
        if (BR.entity == variableId) {
            setCate((GoodsTwoCateEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCate(@Nullable GoodsTwoCateEntity cate) {
        this.cate = cate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 更新项对应的 数据项信息
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GoodsTwoCateEntity cate = this.cate;
        // 声明局部变量
        String strTwo = null;
        String String = null;

        if ((dirtyFlags & 3) != 0) {
            // With a null cate, both the URL and the name stay null and are still passed to the
            // image loader and the text setter.
            if (cate != null) {
                strTwo = cate.getImg_url();
                String = cate.getName();
            }
        }
        // 处理数据的绑定
        if ((0x3L & dirtyFlags) != 0) {
            ImageBindingAdapter.loadImage(this.ivImage, strTwo);

            TextViewBindingAdapter.setText(this.tvName, String);
        }
    }

}
