/*
 * Stand-in for the shop's HTTP server (see ShopServer): the cart and the stores. Cart lines are
 * kept as (cart_id, item_id, ivid, num) and answered grouped by store with the goods' current
 * price and stock; a quantity over the spec's stock is refused. Stores can be listed, viewed and
 * followed.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CartEndpoints extends Endpoints {

    CartEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("item/me-cart-api/index", this::cart);
        routes.on("item/me-cart-api/create", this::add);
        routes.on("item/me-cart-api/update", r -> {
            JsonObject line = s.find("cart", "cart_id", r.need("cart_id", "Cart line not given"), "Cart line");
            int num = r.num("num", 0);
            checkQuantity(goods(Store.str(line, "item_id")), Store.str(line, "ivid"), num);
            line.addProperty("num", num);
            return null;
        });
        routes.on("item/me-cart-api/delete", r -> {
            if (r.values("cart_ids").isEmpty()) {
                throw new Refusal("Please choose the goods");
            }
            for (String id : r.values("cart_ids")) {
                s.remove("cart", "cart_id", id);
            }
            return null;
        });
        routes.on("shop/shop-api/index", r -> {
            JsonArray stores = where("stores", "is_recommend", "1".equals(r.str("is_recommend")) ? "1" : null);
            String keyword = r.str("key_word");
            JsonArray out = new JsonArray();
            for (JsonElement e : stores) {
                if (keyword == null || Store.str(e.getAsJsonObject(), "name").contains(keyword)) {
                    out.add(storeView(Store.str(e.getAsJsonObject(), "id")));
                }
            }
            return s.page(out, r);
        });
        routes.on("shop/shop-api/view", r -> storeView(r.need("shop_id", "Store not given")));
        routes.on("shop/shop-api/shop-collection", r -> {
            String id = Store.str(shop(r.need("shop_id", "Store not given")), "id");
            if (!s.list("followed_stores").contains(text(id))) {
                s.list("followed_stores").add(id);
            }
            return null;
        });
        routes.on("shop/shop-api/delete-collection", r -> {
            if (r.values("shop_id").isEmpty()) {
                throw new Refusal("Please choose the stores");
            }
            for (String id : r.values("shop_id")) {
                s.list("followed_stores").remove(text(id));
            }
            return null;
        });
    }

    private JsonElement add(Request r) {
        String ivid = r.need("ivid", "Please choose the spec");
        int num = r.num("num", 0);
        JsonObject goods = goodsOfSku(ivid);
        JsonObject line = s.findOrNull("cart", "ivid", ivid);
        int total = num + (line == null ? 0 : (int) Store.num(line, "num"));
        checkQuantity(goods, ivid, total);
        if (line == null) {
            line = obj("cart_id", s.nextId(), "item_id", Store.str(goods, "item_id"), "ivid", ivid, "num", total);
            s.list("cart").add(line);
        } else {
            line.addProperty("num", total);
        }
        return null;
    }

    JsonObject goodsOfSku(String ivid) {
        for (JsonElement e : s.list("goods")) {
            for (JsonElement sku : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (ivid.equals(Store.str(sku.getAsJsonObject(), "ivid"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Refusal("Spec not found");
    }

    void checkQuantity(JsonObject goods, String ivid, int num) {
        if (num < 1) {
            throw new Refusal("The quantity must be at least 1");
        }
        if (num > Store.num(sku(goods, ivid), "stock")) {
            throw new Refusal("Not enough stock");
        }
    }

    /** The cart grouped by store; total_pages is the number of lines (the cart badge). */
    private JsonElement cart(Request r) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.list("cart")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = goods(Store.str(line, "item_id"));
            JsonObject sku = sku(goods, Store.str(line, "ivid"));
            JsonObject item = goods.deepCopy();
            item.remove("skus");
            item.remove("specs");
            item.add("cart_id", line.get("cart_id"));
            item.add("ivid", line.get("ivid"));
            item.add("num", line.get("num"));
            item.add("price", sku.get("price"));
            item.add("stock", sku.get("stock"));
            item.add("value_names", sku.get("value_names"));
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (Store.str(goods, "shop_id").equals(Store.str(g.getAsJsonObject().getAsJsonObject("shop"), "id"))) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                group = obj("shop", shop(Store.str(goods, "shop_id")), "list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(item);
        }
        JsonObject page = s.page(groups, r);
        page.addProperty("total_pages", s.list("cart").size());
        return page;
    }
}
