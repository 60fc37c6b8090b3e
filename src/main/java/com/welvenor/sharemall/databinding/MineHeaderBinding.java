/*
 * Abstract base for a profile-header layout: holds fourteen views, from the header and avatar down
 * to a recycler, plus a click listener whose setter subclasses implement. It has no binding logic
 * of its own and declares no observable fields, so only the setter can cause a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.widget.MoneyUnitTextView;

public abstract class MineHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final LinearLayout orderLayout;
    @NonNull
    public final LinearLayout walletLayout;
    @NonNull
    public final RelativeLayout vipLayout;
    @NonNull
    public final View vipDivider;

    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final TextView pointsView;
    @NonNull
    public final MoneyUnitTextView balanceView;

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final MyXRecyclerView recyclerView;

    /**
     * Field behind the abstract setClickListener; it starts null until a subclass stores a
     * listener.
     */
    protected View.OnClickListener mClickListener;

    /**
     * Views are stored in parameter order. Several parameters share a type (three ImageViews, two
     * LinearLayouts, two RelativeLayouts, three TextViews, two Views), so a swapped argument still
     * compiles and exposes the wrong view under a field name.
     */
    protected MineHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, ImageView avatarView, ImageView settingsIcon, ImageView messageIcon, LinearLayout orderLayout, LinearLayout walletLayout, RelativeLayout vipLayout, View vipDivider, TextView nicknameView, TextView levelView, TextView pointsView, MoneyUnitTextView balanceView, View bottomDivider, MyXRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.avatarView = avatarView;
        this.settingsIcon = settingsIcon;
        this.messageIcon = messageIcon;
        this.orderLayout = orderLayout;
        this.walletLayout = walletLayout;
        this.vipLayout = vipLayout;
        this.vipDivider = vipDivider;
        this.nicknameView = nicknameView;
        this.levelView = levelView;
        this.pointsView = pointsView;
        this.balanceView = balanceView;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
    }

    /**
     * The only variable declared for this header; mClickListener is the field that holds it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
