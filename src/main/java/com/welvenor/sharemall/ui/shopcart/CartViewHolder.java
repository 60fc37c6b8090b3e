/*
 * Binds one cart row and handles its clicks: store rows toggle every buyable good below them or
 * open the store page, and good rows drive quantity, selection, detail navigation and a delete
 * popup. Quantity edits go through updateQuantityUi into the quantity text, where a
 * QuantityWatcher reacts and asks the listener to update the server. The holder shares popupWindow
 * with the cancel and delete listeners and reads its row from the adapter by its current position.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.databinding.GoodsDetailBinding3;
import com.welvenor.sharemall.databinding.StoreItemBinding2;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;

class CartViewHolder extends BaseViewHolder<BaseEntity> {
    final CartAdapter cartAdapter;
    PopupWindow popupWindow;
    private QuantityWatcher quantityWatcher;

    CartViewHolder(CartAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.cartAdapter = adapter;
    }

    @Override
    public void onItemViewClick(View v) {
        super.onItemViewClick(v);
        // The popup takes the size of the good row's content layout and is shown with a negative
        // vertical offset equal to its height, so it sits directly over that layout.
        View view = LayoutInflater.from(cartAdapter.context).inflate(R.layout.sharemall_item_shop_cart_delete, null,
                false);
        view.findViewById(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this));
        view.findViewById(R.id.ll_delete).setOnClickListener(new CancelClickListener(this));
        popupWindow = new PopupWindow(view, getGoodBinding().contentLayout.getWidth(), getGoodBinding().contentLayout
                .getHeight(), true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(getGoodBinding().contentLayout, 0, -getGoodBinding().contentLayout.getHeight());
    }

    @Override
    public void bind(BaseEntity entity) {
        super.bind(entity);
        if (getBinding() instanceof StoreItemBinding2) {
            ((StoreItemBinding2) getBinding()).setClickListener(this::onItemViewClick2);
        } else {
            GoodsDetailBinding3 binding = getGoodBinding();
            binding.setSelected(true);
            GoodsDetailedEntity good = cartAdapter.getGood(position);
            // The old watcher is removed before updateQuantityUi sets the text, so rebinding a
            // recycled view does not treat the stored quantity as a user edit, whether for this
            // row or a previous one.
            if (quantityWatcher != null) binding.titleText.removeTextChangedListener(quantityWatcher);
            updateQuantityUi(ListUtils.toFloat(good.getNum()));
            TextView contentEdit = binding.titleText;
            // A seckill good is over when the service time is past its end time; such goods, and
            // goods with stock of zero or less, show the overlay and a status text.
            boolean over = good.isSecKill() && good.getServiceTime() > good.getSecKillEndTime();
            binding.specText.setText(over ? R.string.sharemall_activity_over : ListUtils.toInt(good.getStock()) > 0 ?
                    R.string.nothing : R.string.sharemall_goods_seller_over);
            binding.overLayout.setVisibility(ListUtils.toInt(good.getStock()) > 0 && !over ? View.GONE :
                    View.VISIBLE);

            // The new watcher is attached only after the text is set, so it fires only for later
            // edits.
            quantityWatcher = new QuantityWatcher(this);
            contentEdit.addTextChangedListener(quantityWatcher);
        }
    }

    private void onItemViewClick2(View v) {
        if (v.getId() == R.id.cb_store) {
            StoreEntity store = cartAdapter.getStore(position);
            CheckBox checkBox = (CheckBox) v;
            store.setChecked(checkBox.isChecked());
            // Walks forward from the store row while the rows are goods, that is until the next
            // store or the end of the list, and copies the checkbox state to each good where
            // unableBuy() is false.
            for (int index = position + 1; index < cartAdapter.getItemCount() && cartAdapter
                    .isGoodItem(index); index++) {
                if (cartAdapter.getGood(index).unableBuy()) continue;
                cartAdapter.getGood(index).setChecked(checkBox.isChecked());
            }
            cartAdapter.listener.onCartUpdated();
        } else if (v.getId() == R.id.tv_store_name) {
            IntentUtils.startActivity(cartAdapter.context, StoreDetailActivity.class, "store_id", cartAdapter.getStore(position)
                    .getId());
        }
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        float num;
        int id = view.getId();
        if (id == R.id.tv_minus) {
            // Minus and plus only set the text; the watcher then checks stock and sends the new
            // amount. Example: text 3 with plus gives 4.
            num = ListUtils.toFloat(getGoodBinding().titleText.getText().toString()) - 1;
            updateQuantityUi(num);
        } else if (id == R.id.tv_plus) {
            num = ListUtils.toFloat(getGoodBinding().titleText.getText().toString()) + 1;
            updateQuantityUi(num);
        } else if (id == R.id.cb_good) {
            cartAdapter.getGood(position).setChecked(getGoodBinding().checkBox.isChecked());
            cartAdapter.listener.onCartUpdated();
        } else {
            if (cartAdapter.isGoodItem(position))
                IntentUtils.startActivity(cartAdapter.context, GoodDetailPageActivity.class, "item_id", cartAdapter.getGood
                        (position).getItem_id());
        }
    }

    void updateQuantityUi(float num) {
        // At num 1 addButton is disabled, and cartButton is disabled once num reaches the stock,
        // e.g. stock 5 and num 5.
        getGoodBinding().addButton.setEnabled(num > 1);
        getGoodBinding().cartButton.setEnabled(num < ListUtils.toNumber(cartAdapter.getGood(position).getStock()));
        getGoodBinding().titleText.setText(ListUtils.formatFloat(num));
    }

    private GoodsDetailBinding3 getGoodBinding() {
        return (GoodsDetailBinding3) super.getBinding();
    }
}
