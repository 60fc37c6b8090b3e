/*
 * Callback contract a goods detail view uses to report a quantity change, a spec selection with a
 * float money amount, and a cart update.
 */
package com.welvenor.sharemall.widget;

import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;

public interface GoodsDetailListener {
    void onQuantityChanged(int quantity);

    void onSpecSelected(GoodsDetailedEntity selectedSpec, float money);

    void onCartUpdated();
}
