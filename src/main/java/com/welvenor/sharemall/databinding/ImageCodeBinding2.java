/*
 * Wraps the image-code layout: the id table locates the container, edit text and image, and the
 * constructor passes them up to ImageCodeBaseBinding. There are no variables, so a bindings pass
 * only clears the dirty flags and writes nothing to the views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welvenor.sharemall.R;

public class ImageCodeBinding2 extends ImageCodeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slots in the mapBindings array: 1 is the container, 2 the edit text and 3 the
        // image; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_image_code, 1);
        sViewsWithIds.put(R.id.et_image_code, 2);
        sViewsWithIds.put(R.id.iv_image_code, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ImageCodeBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // A count of 4 covers slots 0 through 3.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4
                , sIncludes, sViewsWithIds));
    }

    private ImageCodeBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _boundObjects) {
        super(_bindingComponent, _root, 0
                , (android.widget.EditText) _boundObjects[2]
                , (android.widget.ImageView) _boundObjects[3]
                , (android.widget.LinearLayout) _boundObjects[1]
        );
        this.rootLayout = (android.widget.LinearLayout) _boundObjects[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are only consumed here; with nothing bound, clearing them is what lets
        // hasPendingBindings turn false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; any non-zero value counts as pending.
            mDirtyFlags = 1;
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
}
