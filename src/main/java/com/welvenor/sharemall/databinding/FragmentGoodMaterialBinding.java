/*
 * Binds one click listener onto three text buttons of a material list screen. It also exposes the
 * two bars, the list and the empty view for the screen to show, hide and fill. The buttons that
 * take the listener are found by tag, and the other four views by id. setClickListener marks bit
 * 0x1 and invalidateAll bit 0x2; executeBindings sets the listener on the three buttons when
 * either bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Material list of a goods item. The share bar (general materials) and the upload bar (my
 * materials) are found by id and shown by the screen; their buttons report to the click listener.
 */
public class FragmentGoodMaterialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 4 to 7; these views take no bound value and are located by id.
        sViewsWithIds.put(R.id.ll_material_bar, 4);
        sViewsWithIds.put(R.id.ll_my_material_bar, 5);
        sViewsWithIds.put(R.id.xrv_material, 6);
        sViewsWithIds.put(R.id.layout_empty, 7);
    }

    // views
    @NonNull
    private final TextView tvShareFriend;
    @NonNull
    private final TextView tvShareWechatMoment;
    @NonNull
    private final TextView tvUpload;
    @NonNull
    public final LinearLayout materialBar;
    @NonNull
    public final LinearLayout myMaterialBar;
    @NonNull
    public final MyXRecyclerView xrvMaterial;
    @NonNull
    public final LinearLayout layoutEmpty;
    // variables
    @Nullable
    private View.OnClickListener mClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentGoodMaterialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root RelativeLayout in 0, the three buttons in 1 to 3, and the
        // id-mapped views in 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentGoodMaterialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvShareFriend = (TextView) bindings[1];
        this.tvShareWechatMoment = (TextView) bindings[2];
        this.tvUpload = (TextView) bindings[3];
        this.materialBar = (LinearLayout) bindings[4];
        this.myMaterialBar = (LinearLayout) bindings[5];
        this.xrvMaterial = (MyXRecyclerView) bindings[6];
        // Only the root and the three buttons are reset below; the id-mapped views keep their
        // tags.
        this.layoutEmpty = (LinearLayout) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.tvShareFriend.setTag(null);
        this.tvShareWechatMoment.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the starting -1, so that afterwards only bit 0x2 is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than BR.clickListener return false and leave the flags as they are.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR rather than assignment keeps 0x2 if the first bind has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs after this clear sets its bit and queues another bind, so no
            // change is dropped.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Example: the first bind sees 0x2, and a later setClickListener gives 0x1. Both pass the
        // 0x3 mask and set the listener on tvShareFriend, tvShareWechatMoment and tvUpload.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvShareFriend.setOnClickListener(clickListener);
            this.tvShareWechatMoment.setOnClickListener(clickListener);
            this.tvUpload.setOnClickListener(clickListener);
        }
    }
}
