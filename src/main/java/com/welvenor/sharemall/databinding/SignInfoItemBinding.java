/*
 * Binds one sign-in reward row: the entry's name goes into one TextView and its score, formatted
 * through a string resource, into another. The icon is only located, never bound. setItem records
 * a dirty bit and requests a rebind, and executeBindings consumes it and refreshes both texts
 * together.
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

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.SignInfoEntity;

public class SignInfoItemBinding extends SignInfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding tag, so mapBindings finds it by R.id.iv_ic and stores it at
        // index 3, after the three tagged views.
        sViewsWithIds.put(R.id.iv_ic, 3);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView scoreView;
    /**
     * Bit 0b1 marks the item and 0b10 a full rebind. With only one variable, the rebind bit sits
     * one place lower than in the two-variable bindings.
     */
    private long mDirtyFlags = -1L;

    public SignInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the name, 2 the score and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private SignInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.scoreView = (TextView) bindings[2];
        this.scoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable SignInfoEntity.ListBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setItem((SignInfoEntity.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SignInfoEntity.ListBean item = this.item;

        String scoreStr = null;
        String name = null;

        // Mask 0b11 fires on an item change or a full rebind. Both texts depend only on the item,
        // so they are computed and set together.
        if ((dirtyFlags & 0b11) != 0) {
            String score = null;

            if (item != null) {
                name = item.getName();
                score = item.getScore();
            }
            // Formatted even for a null item, passing a null score, so the view never keeps a
            // previous row's value.
            scoreStr = this.scoreView.getResources().getString(R.string.sharemall_format_plus_num, score);
        }
        if ((dirtyFlags & 0b11) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.scoreView, scoreStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
