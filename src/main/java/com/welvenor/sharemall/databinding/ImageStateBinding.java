/*
 * Binds an icon and a text label inside a relative layout: the text goes to the TextView, and the
 * Boolean flag enables or disables the icon. Each setter records a dirty bit under the lock and
 * requests a rebind. executeBindings takes and clears the bits at once and updates only the
 * affected view. setVariable routes BR.text and BR.enabled to the typed setters.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

public class ImageStateBinding extends ImageStateBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0b1 marks the text, 0b10 the enabled flag and 0b100 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView textView;

    public ImageStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the container, 1 the icon and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ImageStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // icon was assigned by the base constructor, so its tag can be cleared here.
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        // False means the id is not a variable of this layout.
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean disabled) {
        this.enabled = disabled;
        synchronized (this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String textStr = this.text;
        Boolean disabled = this.enabled;

        boolean enableValue = false;
        if ((dirtyFlags & 0b110) != 0) {
            // safeUnbox maps a null flag to false, so an unset flag leaves the icon disabled.
            enableValue = ViewDataBinding.safeUnbox(disabled);
        }
        if ((dirtyFlags & 0b110) != 0) {
            // The flag is applied unchanged: true enables the icon, while false or null disables
            // it.
            this.icon.setEnabled(enableValue);
        }
        if ((dirtyFlags & 0b101) != 0) {
            // Text is applied on a text change or a full rebind. A null value empties the label.
            TextViewBindingAdapter.setText(this.textView, textStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100;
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
