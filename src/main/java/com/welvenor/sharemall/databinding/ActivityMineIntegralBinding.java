/*
 * Connects the points layout to two inputs, a points string and a click listener, and applies them
 * to the views in batches. The constructors map the inflated tree into eight slots, keep the views
 * that have fields, and leave mDirtyFlags at its all bit. Each setter stores its value, sets its
 * own dirty bit under the lock and asks for a rebind. executeBindings then reads and clears the
 * bits, updates only the views whose bits are set, and runs the included title bar's bindings,
 * which are invalidated and checked for pending work together with this binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the points screen: the usable points, the task list container and the folding record
 * panel, whose header gets the click listener.
 */
public class ActivityMineIntegralBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 the points text found by its tag, 2 the included title
        // bar, and 3 to 7 the views found by id below. The size must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 0, and its binding lands in slot 2.
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{2},
                new int[]{R.layout.sharemall_include_title_bar});
        // Views listed here are found by id and carry no binding expression, so the constructor
        // does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_integral_task, 3);
        sViewsWithIds.put(R.id.ll_integral_details, 4);
        sViewsWithIds.put(R.id.tv_integral_details, 5);
        sViewsWithIds.put(R.id.details_panel, 6);
        // Slot 7, the view with id fl_integral_record, is the one the constructor stores as
        // detailsList.
        sViewsWithIds.put(R.id.fl_integral_record, 7);
    }

    @NonNull
    private final TextView tvIntegral;
    @NonNull
    public final FrameLayout flIntegralTask;
    @NonNull
    public final LinearLayout llIntegralDetails;
    @NonNull
    public final TextView tvIntegralDetails;
    @NonNull
    public final View detailsPanel;
    @NonNull
    public final FrameLayout detailsList;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @Nullable
    private String mIntegral;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bit 0x1 means the points changed, 0x2 the listener changed, 0x4 everything. The
     * constructor's invalidateAll replaces the initial -1 with 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineIntegralBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMineIntegralBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping.
        this.layoutRoot.setTag(null);
        this.tvIntegral = (TextView) bindings[1];
        this.tvIntegral.setTag(null);
        this.flIntegralTask = (FrameLayout) bindings[3];
        this.llIntegralDetails = (LinearLayout) bindings[4];
        this.tvIntegralDetails = (TextView) bindings[5];
        this.detailsPanel = (View) bindings[6];
        this.detailsList = (FrameLayout) bindings[7];
        this.includeTitleBar = (ItemBaseBinding) bindings[2];
        // Makes this binding the title bar binding's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        // Owes every binding, so the first pass fills the views even if no setter is ever called.
        invalidateAll();
    }

    /**
     * The only way to set the points, since setVariable does not handle it. Unlike
     * setClickListener, it notifies no property observers.
     */
    public void setIntegral(@Nullable String integral) {
        this.mIntegral = integral;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass instead of touching views now, so several setter calls in a row merge
        // into one executeBindings.
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String integral = mIntegral;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the points bit plus the all bit. For example, setIntegral alone leaves the flags
        // at 0x1, so 0x1 & 0x5 sets the text, while 0x1 & 0x6 is 0 and the listener is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntegral, integral);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.llIntegralDetails.setOnClickListener(clickListener);
        }
        // Runs after this binding's own views, so the title bar's pending changes land in the same
        // pass.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the all bit already covers the points and listener
            // bits.
            mDirtyFlags = 0x4L;
        }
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
        // The binding counts as pending while its title bar still has work, even when its own
        // flags are clear.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
