/*
 * Dismisses the holder's popup and asks the listener, through onQuantityChanged, to remove the row
 * at the holder's position.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CartViewHolder holder;

    DeleteClickListener(CartViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.popupWindow.dismiss();
        holder.cartAdapter.listener.onQuantityChanged(holder.position);
    }
}
