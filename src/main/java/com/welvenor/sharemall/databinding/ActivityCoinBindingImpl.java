/*
 * Binds a CoinEntity to the coin screen. setCoinEntity stores the entity, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later copies and clears the flags under the lock, formats the
 * used amount and count, and writes icon, name, count and amount into four views. invalidateAll
 * sets bit 0x2 so the same four views are rewritten even with no new entity, and it cascades to
 * the included title bar binding. executeBindings and hasPendingBindings also forward to that
 * title bar, so it refreshes along with the parent.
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

import com.welvenor.baselibrary.utils.NumberFormatUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.user.CoinEntity;

public class ActivityCoinBindingImpl extends ActivityCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, matching the count handed to mapBindings. Slot 0 is the root, 1 to 4 are the
        // views with binding expressions, 5 is the included title bar and 6 to 9 are the id-only
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The first argument is the slot of the parent view, so the include sits directly under
        // the root and its binding lands in slot 5.
        sIncludes.setIncludes(0,
            new String[]{"sharemall_include_title_bar"},
            new int[]{5},
            new int[]{R.layout.sharemall_include_title_bar});
        // Views with an id but no expression are located by id into slots 6 to 9, which the
        // constructor passes to the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recharge, 6);
        sViewsWithIds.put(R.id.tv_receive, 7);
        sViewsWithIds.put(R.id.ll_watch_details, 8);
        sViewsWithIds.put(R.id.ll_take_to_public_bag, 9);
    }

    @Nullable
    private final ItemBaseBinding titleBar;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView ivCoinIcon;

    @NonNull
    private final TextView tvCoinName;

    @NonNull
    private final TextView tvUsedNum;

    @NonNull
    private final TextView tvUsedCny;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCoinBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
        );
        this.titleBar = (ItemBaseBinding) bindings[5];
        // Registers the included binding as a child of this one. It must be assigned before
        // invalidateAll at the end of the constructor, which calls titleBar.invalidateAll.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view tag once the view has been mapped into its slot.
        this.rootLayout.setTag(null);
        this.ivCoinIcon = (ImageView) bindings[1];
        this.ivCoinIcon.setTag(null);
        this.tvCoinName = (TextView) bindings[2];
        this.tvCoinName.setTag(null);
        this.tvUsedNum = (TextView) bindings[3];
        this.tvUsedNum.setTag(null);
        this.tvUsedCny = (TextView) bindings[4];
        this.tvUsedCny.setTag(null);

        this.setRootTag(root_);
        // Marks everything dirty and requests the first pass. The views therefore get the
        // null-entity values (null texts, icon resource 0) before any setter is called.
        this.invalidateAll();
    }

    @Override
    public void setCoinEntity(@Nullable CoinEntity coinEntity) {
        // The field is written before the flag, so the pass this call triggers reads the new
        // entity.
        this.coinEntity = coinEntity;
        synchronized(this) {
            // OR keeps any bit already pending. For example, 0x2 from invalidateAll becomes 0x3,
            // and both bits are consumed together in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.coinEntity. requestRebind then schedules executeBindings rather
        // than running it now.
        notifyPropertyChanged(BR.coinEntity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.coinEntity is accepted, and a value of another type throws ClassCastException at
        // the cast. Any other id returns false, telling the caller the variable does not belong to
        // this layout.
        if (BR.coinEntity == variableId) {
            setCoinEntity((CoinEntity) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit that triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        CoinEntity coinEntity = this.coinEntity;
        // 0x1 is set by setCoinEntity, 0x2 by invalidateAll
        long coinEntityDirtyFlags = (dirtyFlags & 0x3L);
        String cCoinEntityName = null;
        int cCoinEntityCoinIcon = 0;
        String tvUsedCnyAndroidStringSharemallAboutCnyNumCoinEntityUsedCnyLikeBean = null;
        String coinEntityUsedNumToString = null;

        if (coinEntityDirtyFlags != 0) {
            String coinEntityUsedCny = null;

            // With a null entity the defaults stay: name and count null, icon resource 0. In that
            // case null is what reaches both formatters.
            if (coinEntity != null) {
                coinEntityUsedCny = coinEntity.getUsedCny();
                coinEntityUsedNumToString = coinEntity.getUsedNum();
                cCoinEntityName = coinEntity.getCoinName();
                cCoinEntityCoinIcon = coinEntity.getCoinIcon();
            }

            String coinEntityUsedCnyAsString = NumberFormatUtils.formatAmount(coinEntityUsedCny, false);
            coinEntityUsedNumToString = NumberFormatUtils.formatNumber(coinEntityUsedNumToString, false);

            // The formatted amount fills the placeholder of the sharemall_about_cny_num string
            // resource, resolved through the amount view's resources.
            tvUsedCnyAndroidStringSharemallAboutCnyNumCoinEntityUsedCnyLikeBean = tvUsedCny.getResources().getString(
                R.string.sharemall_about_cny_num, coinEntityUsedCnyAsString);
        }

        if (coinEntityDirtyFlags != 0) {
            // These writes run only when bit 0x1 or 0x2 was set. With both clear, the views keep
            // their previous content.
            ImageBindingAdapter.setImageResource(ivCoinIcon, cCoinEntityCoinIcon);
            TextViewBindingAdapter.setText(tvCoinName, cCoinEntityName);
            TextViewBindingAdapter.setText(tvUsedNum, coinEntityUsedNumToString);
            TextViewBindingAdapter.setText(tvUsedCny, tvUsedCnyAndroidStringSharemallAboutCnyNumCoinEntityUsedCnyLikeBean);
        }

        // Runs any pending bindings of the included title bar in the same pass, after this
        // layout's own views.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment instead of OR drops a pending 0x1. That does no harm, because 0x2 selects
            // the same writes.
            mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout is also rebound from scratch on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from this binding's own flags first, then from the title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
