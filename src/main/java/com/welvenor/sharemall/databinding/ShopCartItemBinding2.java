/*
 * Holds the views and two bound variables of a shopping cart item layout, for a data-binding
 * subclass to fill and attach listeners to. The constructor receives eleven views already taken
 * from the inflated layout. It stores each one in a public final field, so screen code can reach
 * the views directly. The cart entity and the click listener are protected so a subclass's setters
 * and rebind step can use them; nothing in this class reads them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.widget.MoneyUnitTextView;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class ShopCartItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView subtotalText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView settleText;
    @NonNull
    public final TextView selectAllText;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * A project widget type, held with its own type so callers can use its methods without a cast.
     */
    @NonNull
    public final MoneyUnitTextView moneyText;
    /**
     * An editable input; like the other views it is set once in the constructor and never
     * replaced.
     */
    @NonNull
    public final EditText quantityEdit;
    /**
     * Held with the project's own recycler type, so its specific methods are available without a
     * cast.
     */
    @NonNull
    public final MyRecyclerView goodsRecycler;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Null until a subclass setter assigns it.
     */
    protected ShopCartEntity shopCart;
    protected View.OnClickListener clickListener;

    protected ShopCartItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText quantityEdit, LinearLayout contentLayout, LinearLayout footerLayout
        , MyRecyclerView goodsRecycler, TextView priceText, TextView countText, TextView titleText
        , TextView subtotalText, TextView selectAllText, TextView settleText
        , MoneyUnitTextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quantityEdit = quantityEdit;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.goodsRecycler = goodsRecycler;
        this.priceText = priceText;
        this.countText = countText;
        this.titleText = titleText;
        this.subtotalText = subtotalText;
        this.selectAllText = selectAllText;
        this.settleText = settleText;
        this.moneyText = moneyText;
    }

    /**
     * Returns false, so a change inside the cart entity never schedules a rebind by itself;
     * rebinding needs the variable to be set again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}
