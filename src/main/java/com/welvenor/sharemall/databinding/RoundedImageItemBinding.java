/*
 * Binds a rounded avatar item. The string set under BR.entity is loaded as the avatar image, the
 * click listener goes on the avatar, and the checked state, set under BR.selected, shows or hides
 * the selection icon. Each setter stores its value, sets one of the bits 0x1, 0x2 or 0x4 and
 * requests a rebind. invalidateAll() sets 0x8, which every mask in executeBindings() includes. The
 * flags are copied and cleared under the lock before any view is touched.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;

public class RoundedImageItemBinding extends RoundedImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public RoundedImageItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three tagged slots and no views found by id or includes: 0 root, 1 avatar and
        // 2 selection icon.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private RoundedImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[2]);
        this.avatar.setTag(null);
        // The selection icon gets the tag "select" instead of being cleared, so
        // findViewWithTag("select") on the root can locate it.
        this.selectIcon.setTag("select");
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.entity:
                setText((String) variable);
                return true;
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            case BR.selected:
                // Unboxing to boolean throws NullPointerException if null is passed for
                // BR.selected.
                setChecked((boolean) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * executeBindings() uses this string as the image source for loadRoundedImage; it is not shown
     * as text.
     */
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies BR.selected, not a checked id, to match setVariable.
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        View.OnClickListener _listener = this.clickListener;
        boolean checked = this.checked;
        int selectIconAndroidVisibilityViewVisib = 0;

        // Example: checked true gives VISIBLE and false gives GONE, so an unselected icon also
        // takes up no layout space.
        if ((dirtyFlags & 0xcL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (checked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read checked ? View.VISIBLE : View.GONE
            selectIconAndroidVisibilityViewVisib = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x9 is the text bit or the full-rebind bit. A null text is still passed to
        // loadRoundedImage.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingAdapter.loadRoundedImage(this.avatar, text);
        }
        // Mask 0xa is the listener bit or the full-rebind bit. Only the avatar gets the listener;
        // the root and the selection icon do not.
        if ((dirtyFlags & 0xaL) != 0) {
            this.avatar.setOnClickListener(_listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.selectIcon.setVisibility(selectIconAndroidVisibilityViewVisib);
        }
    }
}
