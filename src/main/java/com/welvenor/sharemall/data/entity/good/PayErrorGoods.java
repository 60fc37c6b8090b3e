/*
 * Turns either cart rows or an order's goods into a flat list of display entries for the
 * pay-failed screen. Both builders walk their input in order and copy five values into a new entry
 * through the private factory. The factory writes the fields directly because the class has no
 * setters.
 */
package com.welvenor.sharemall.data.entity.good;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A good shown on the pay-failed screen.
 */
public class PayErrorGoods extends BaseEntity {

    private String image;
    private String title;
    private String num;
    private String price;
    private String value_names;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getValue_names() {
        return value_names;
    }

    /**
     * One entry per good of the given carts, in cart order.
     */
    public ArrayList<PayErrorGoods> getGoodsListByShopCart(ArrayList<ShopCartEntity> shopCarts) {
        ArrayList<PayErrorGoods> list = new ArrayList<>();
        // A null cart list yields an empty list, but each cart's getList() must not be null, since
        // it is iterated directly.
        if (shopCarts != null) {
            for (ShopCartEntity cart : shopCarts) {
                for (GoodsDetailedEntity goods : cart.getList()) {
                    // The good's img_url, num and price become image, num and price; price is the
                    // plain price field, the same one getRealPrice returns.
                    list.add(of(goods.getImg_url(), goods.getTitle(), goods.getNum(),
                            goods.getPrice(), goods.getValue_names()));
                }
            }
        }
        return list;
    }

    /**
     * One entry per good of an order.
     */
    public ArrayList<PayErrorGoods> getGoodsList(List<OrderSkusEntity> skus) {
        ArrayList<PayErrorGoods> list = new ArrayList<>();
        if (skus != null) {
            for (OrderSkusEntity sku : skus) {
                // Order goods name their title spu_name and their price sku_price.
                list.add(of(sku.getImg_url(), sku.getSpu_name(), sku.getNum(),
                        sku.getSku_price(), sku.getValue_names()));
            }
        }
        return list;
    }

    private static PayErrorGoods of(String image, String title, String num, String price,
                                    String value_names) {
        PayErrorGoods goods = new PayErrorGoods();
        goods.image = image;
        goods.title = title;
        goods.num = num;
        goods.price = price;
        goods.value_names = value_names;
        return goods;
    }
}
