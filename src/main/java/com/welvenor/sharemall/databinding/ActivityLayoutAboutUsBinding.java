/*
 * Binds the about screen's company page to a title string and a PlatformEntity, and drives the
 * included title bar. Both values are kept in fields of PlatformItemBinding. setTitle and
 * setPlatform, called directly or through setVariable, record the value, set their own dirty bit
 * and request a rebind. executeBindings then writes only the text views whose inputs changed,
 * reading the phone and hours from the entity, and finally runs the title bar's bindings. The view
 * slots are filled by the library's tree walk and handed to the superclass constructor in its
 * parameter order.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.data.entity.PlatformEntity;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the company page of the about screen: the app version from title in tvName, and the
 * platform's service phone in tvDesc and working hours in tvStatus.
 */
public class ActivityLayoutAboutUsBinding extends PlatformItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: the root at 0, three bound text views at 1 to 3, the title bar include
        // at 4, and the views found by id at 5 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{4},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_body, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.iv_badge, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.iv_check, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    /**
     * Bits: 0x1 title, 0x2 platform, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLayoutAboutUsBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLayoutAboutUsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ItemBaseBinding) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[12]
        );
        // The root and the three text views this class writes have their layout binding tags
        // cleared once the superclass holds them.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field belongs to PlatformItemBinding, and executeBindings reads it back from there
        // on the next pass.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setPlatform(@Nullable PlatformEntity platform) {
        // Stored as given; a null platform is allowed and leads to empty phone and hours on the
        // next pass.
        this.platform = platform;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.platform);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.platform == variableId) {
            setPlatform((PlatformEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        PlatformEntity platform = this.platform;
        String tel = null;
        String workTime = null;

        // 0x5 is the title bit or the full-rebind bit. A platform change alone (0x2) gives 0x2 &
        // 0x5 = 0, so tvName is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, title);
        }
        // 0x6 is the platform bit or the full-rebind bit. With a null platform, tel and workTime
        // stay null and both text views are written with null rather than keeping their old text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (platform != null) {
                tel = platform.getLiemi_intel_tel();
                workTime = platform.getLiemi_intel_work_time();
            }
            TextViewBindingAdapter.setText(this.tvDesc, tel);
            TextViewBindingAdapter.setText(this.tvStatus, workTime);
        }
        // Runs on every pass after this layout's own texts, so the title bar's pending work is
        // flushed along with it.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the include, so a full rebind redraws the title bar as well.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
