/*
 * Wraps the growth screen and binds one MineGrowthEntity to two texts. The include sits in the
 * root with its binding in slot 3. tvLevelName and tvGrowth fill slots 1 and 2 from their layout
 * tags, and ids fill slots 4 to 8. setItem stores the entity and sets bit 0x1, while invalidateAll
 * sets 0x2 and invalidates the title bar. executeBindings then writes the level name and the
 * growth as text, or null into both when no item is set, and runs the title bar's bindings. The
 * header, progress view and lists are only exposed as fields; nothing from the entity reaches them
 * here.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.MineGrowthEntity;
import com.welvenor.sharemall.widget.RoundProgressView;

/**
 * Binds the growth screen: the collapsing header with level, growth and its progress, the top of
 * the list whose background follows the header state, and the growth record list.
 */
public class ActivityMineGrowthBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root at 0, the two tagged texts at 1 and 2, the include's binding at 3,
        // and ids at 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{3},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.progress_growth, 6);
        sViewsWithIds.put(R.id.view_list_top, 7);
        // The list with id rv_growth_details takes the last slot, 8, so the count of 9 passed to
        // mapBindings covers it.
        sViewsWithIds.put(R.id.rv_growth_details, 8);
    }

    /**
     * These two texts are not exposed as fields; their content comes only from the bound item.
     */
    @NonNull
    private final TextView tvLevelName;
    @NonNull
    private final TextView tvGrowth;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RoundProgressView progressGrowth;
    @NonNull
    public final View viewListTop;
    @NonNull
    public final MyXRecyclerView rvGrowthDetails;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    /**
     * The item may stay null; executeBindings then passes null to both texts.
     */
    @Nullable
    private MineGrowthEntity mItem;
    private long mDirtyFlags = -1L;

    public ActivityMineGrowthBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMineGrowthBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLevelName = (TextView) bindings[1];
        // Slots 1 and 2 were found by binding tags rather than ids, so their tags are cleared like
        // the root's.
        this.tvLevelName.setTag(null);
        this.tvGrowth = (TextView) bindings[2];
        this.tvGrowth.setTag(null);
        this.layoutContent = (LinearLayout) bindings[4];
        this.appBar = (AppBarLayout) bindings[5];
        this.progressGrowth = (RoundProgressView) bindings[6];
        this.viewListTop = (View) bindings[7];
        this.rvGrowthDetails = (MyXRecyclerView) bindings[8];
        this.includeTitleBar = (ItemBaseBinding) bindings[3];
        // The title bar forwards its rebind requests here, so both refresh in one pass.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable MineGrowthEntity item) {
        this.mItem = item;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Observers of this binding hear of BR.item. Calls made before the next frame collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false. A value that is not a MineGrowthEntity
        // throws ClassCastException.
        if (BR.item == variableId) {
            setItem((MineGrowthEntity) variable);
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
        MineGrowthEntity item = mItem;

        // 0x1 after setItem, 0x2 after invalidateAll, and -1L on the first pass all pass the 0x3
        // mask.
        if ((dirtyFlags & 0x3L) != 0) {
            String levelName = null;
            String growth = null;
            if (item != null) {
                levelName = item.getLevel_name();
                // String.valueOf turns the growth into text; an int growth of 120 shows as "120".
                // levelName is passed on as the getter returns it.
                growth = String.valueOf(item.getGrowth());
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset the view.
            TextViewBindingAdapter.setText(this.tvLevelName, levelName);
            TextViewBindingAdapter.setText(this.tvGrowth, growth);
        }
        // The title bar is bound after the two texts, in the same pass.
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask. The child is invalidated so the full rebind also
            // reaches the title bar.
            mDirtyFlags = 0x2L;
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
        // This is checked only once this binding's own flags are clear; pending title bar work
        // still returns true.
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
