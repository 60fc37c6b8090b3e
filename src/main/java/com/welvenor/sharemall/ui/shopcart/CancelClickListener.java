/*
 * Dismisses the holder's delete popup without touching the cart when its cancel area is tapped.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CartViewHolder holder;

    CancelClickListener(CartViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.popupWindow.dismiss();
    }
}
