/*
 * Reacts to edits of a good row's quantity text and forwards valid amounts to the listener's
 * onSpecSelected.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;

class QuantityWatcher implements TextWatcher {
    final CartViewHolder holder;

    QuantityWatcher(CartViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is reset to 1 through updateQuantityUi, which sets the text again and
        // re-enters this method with "1".
        if (TextUtils.isEmpty(s.toString())) {
            holder.updateQuantityUi(1);
            return;
        }
        // Text equal to the stored quantity is not sent again, so the text set at bind time causes
        // no request.
        if (s.toString().equals(ListUtils.formatNumber(holder.cartAdapter.getGood(holder.position).getNum())))
            return;
        // Above stock, a toast is shown and the text is clamped to the stock, which re-enters here
        // with that value; e.g. stock 5 and input 8 becomes 5.
        if (ListUtils.toFloat(s.toString()) > ListUtils.toDecimal(holder.cartAdapter.getGood(holder.position).getStock())) {
            ToastUtils.show(holder.cartAdapter.context.getString(R.string.sharemall_buying_quantity_exceed_inventory));
            holder.updateQuantityUi(ListUtils.toFloat(holder.cartAdapter.getGood(holder.position).getStock()));
        } else {
            holder.cartAdapter.listener.onSpecSelected(holder.cartAdapter.getGood(holder.position), ListUtils.toFloat(s
                    .toString()));
        }
    }
}
