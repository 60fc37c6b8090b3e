/*
 * Binds a first-level category entity to a row: setCate stores the entity and raises a dirty bit,
 * and the framework later calls executeBindings, which reads the checked state and name and
 * applies background colour, text, enabled state and divider visibility. The mutable state is the
 * cate field plus mDirtyFlags, which is read and written under the binding's lock.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.category.GoodsOneCateEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public class CateOneBinding extends CateOneBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;

    // 利用脏标识变量 实现局部更新界面
    private long mDirtyFlags = -1;

    public CateOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all three views are found through their layout tags: slot 0 is the root,
        // slot 1 the divider, slot 2 the money text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private CateOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MoneyUnitTextView) bindings[2]
                , (View) bindings[1]
        );
        // 初始化属性信息
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags used for mapping are cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.tvMoney.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything and 0x1 means cate changed; executeBindings tests 0x3,
            // so either bit triggers a full bind of all four view properties.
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
        if (BR.entity == variableId) {
            setCate((GoodsOneCateEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCate(@Nullable GoodsOneCateEntity cate) {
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
        // The flags are copied and cleared under the lock, so a setCate call that arrives during
        // binding raises a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GoodsOneCateEntity cate = this.cate;
        // 声明局部变量
        int anIntRoot = 0;
        String strOne = null;
        boolean aBoolean = false;
        int anInt = 0;

        if ((dirtyFlags & 3) != 0) {
            // A null cate leaves the defaults: not checked and a null name, giving the f8f8f8
            // background, a disabled money text with null text and an invisible divider.
            if (cate != null) {
                aBoolean = cate.isCheck();
                strOne = cate.getName();
            }
            if ((dirtyFlags & 3) != 0) {
                if (aBoolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            if (aBoolean) {
                anIntRoot = getColorFromResource(this.rootLayout, R.color.white);
            } else {
                anIntRoot = getColorFromResource(this.rootLayout, R.color.color_f8f8f8);
            }
            // Checked shows the divider (0 is View.VISIBLE); unchecked uses 4, View.INVISIBLE,
            // which hides it but keeps its space.
            if (aBoolean) {
                anInt = 0;
            } else {
                anInt = 4;
            }
        }
        // 处理数据的绑定
        if ((0x3L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(
                    this.rootLayout,
                    Converters.convertColorToDrawable(anIntRoot));

            tvMoney.setEnabled(aBoolean);
            TextViewBindingAdapter.setText(this.tvMoney, strOne);
            this.divider.setVisibility(anInt);
        }
    }

}
