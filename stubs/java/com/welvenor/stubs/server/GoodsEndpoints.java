/*
 * Stand-in for the shop's HTTP server (see ShopServer): goods. Detail, lists with their filters
 * and sorting, categories, hot keywords and recommendations, specs, comments, favourites, and the
 * materials and share moments that go with the goods (publishing and deleting one's own).
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class GoodsEndpoints extends Endpoints {

    GoodsEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("item/me-item-api/view", r -> detail(r.need("item_id", "Goods not given")));
        routes.on("item/me-item-api/index", r -> s.page(filter(r), r));
        routes.on("handShop/hand-shop-api/get-item-list", r -> s.page(filter(r), r));
        routes.on("item/me-item-api/recommend", r -> where("goods", "is_recommend", "1"));
        routes.on("item/me-item-api/hot-keywords", r -> s.list("hot_keywords"));
        routes.on("item/me-category-api/index", r -> s.list("categories"));
        routes.on("item/me-category-api/second", r -> {
            String shopId = r.str("shop_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : where("categories", "mcid", r.str("parent_id"))) {
                for (JsonElement second : e.getAsJsonObject().getAsJsonArray("second_category")) {
                    String mcid = Store.str(second.getAsJsonObject(), "mcid");
                    JsonArray goods = where(where("goods", "mcid", mcid), "shop_id", shopId);
                    if (goods.size() > 0) {
                        out.add(second);
                    }
                }
            }
            return out;
        });
        routes.on("item/me-collection-api/create", r -> {
            String id = Store.str(goods(r.need("item_id", "Goods not given")), "item_id");
            if (!s.list("favourites").contains(text(id))) {
                s.list("favourites").add(id);
            }
            return null;
        });
        routes.on("item/me-collection-api/delete", r -> {
            for (String id : r.values("item_id")) {
                s.list("favourites").remove(text(id));
            }
            return null;
        });
        routes.on("item/me-item-api/get-property", r -> goods(r.need("item_id", "Goods not given")).get("specs"));
        routes.on("item/me-item-api/get-all-property", r -> goods(r.need("item_id", "Goods not given")).get("skus"));
        routes.on("item/me-commet-api/index", this::comments);
        routes.on("item/me-item-api/share-item", r -> obj("url", s.url("/share/goods?item_id=" + r.str("param"))));
        routes.on("item/me-item-api/share-item-to-small", r -> {
            JsonObject goods = goods(r.need("item_id", "Goods not given"));
            return obj("appid", s.obj("platform").get("mini_program_id"), "url", "pages/goods/detail?item_id="
                    + Store.str(goods, "item_id"), "title", goods.get("title"), "img_url", goods.get("img_url"));
        });
        routes.on("item/me-item-api/merger-img", r -> {
            JsonArray images = new JsonArray();
            images.add(obj("share_img", s.url("/img/share_" + r.str("item_id") + "_" + r.str("group_team_id") + ".png")));
            return images;
        });
        routes.on("stuff/item-material-api/list", r -> s.page(where("share_moments", "show_type", r.str("show_type")), r));
        routes.on("stuff/item-material-api/item-list", r -> {
            JsonArray materials = where("materials", "item_id", r.need("item_id", "Goods not given"));
            if (r.num("use_type", 1) == 2) {
                materials = where(materials, "uid", Store.str(user(), "uid"));
            }
            return s.page(materials, r);
        });
        routes.on("stuff/item-material-api/create", this::publishMaterial);
        routes.on("stuff/item-material-api/del", r -> {
            JsonObject material = s.find("materials", "id", r.need("material_id", "Material not given"), "Material");
            if (!Store.str(user(), "uid").equals(Store.str(material, "uid"))) {
                throw new Refusal("Only your own material can be deleted");
            }
            s.remove("materials", "id", Store.str(material, "id"));
            return null;
        });
    }

    /** The goods with what depends on the user and the other collections. */
    JsonObject detail(String itemId) {
        JsonObject goods = goods(itemId).deepCopy();
        int stock = 0;
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            stock += (int) Store.num(sku.getAsJsonObject(), "stock");
        }
        goods.addProperty("stock", String.valueOf(stock));
        if (stock == 0) {
            // A non-empty can_buy is the reason the goods cannot be bought.
            goods.addProperty("can_buy", "Sold out");
        }
        goods.addProperty("now_time", s.now());
        goods.addProperty("is_collection", s.list("favourites").contains(text(itemId)) ? 1 : 0);
        goods.add("shop", storeView(Store.str(goods, "shop_id")));
        JsonArray comments = where("comments", "item_id", itemId);
        int good = 0;
        for (JsonElement c : comments) {
            good += Store.num(c.getAsJsonObject(), "level") >= 4 ? 1 : 0;
        }
        // The share of good (4 or 5 star) comments, in percent.
        goods.addProperty("total_level", String.valueOf(comments.size() == 0 ? 100 : good * 100 / comments.size()));
        goods.add("meCommet", comments.size() > 0 ? comments.get(0) : null);
        if (goods.has("groupItem")) {
            // Whether the user is in an ongoing team of this goods, and asked to be reminded.
            boolean joined = false;
            for (JsonElement e : where("groupon_teams", "item_id", itemId)) {
                JsonObject team = e.getAsJsonObject();
                joined |= Store.num(team, "status") == 0 && team.getAsJsonArray("members").contains(user().get("uid"));
            }
            goods.getAsJsonObject("groupItem").addProperty("is_join", joined ? 1 : 0);
            goods.getAsJsonObject("groupItem").addProperty("push_status",
                    s.list("groupon_reminders").contains(text(itemId)) ? "1" : "");
        }
        return goods;
    }

    /** Goods matching the request's filters, sorted as asked. */
    private JsonArray filter(Request r) {
        String keyword = r.str("key_word");
        // The goods of a floor come as one comma-separated list (NewFloorEntity.goods_list).
        List<String> ids = new ArrayList<>();
        for (String value : r.values("item_ids")) {
            ids.addAll(Arrays.asList(value.split(",")));
        }
        double min = r.str("min_price") == null ? -1 : r.num("min_price", -1);
        double max = r.str("max_price") == null ? -1 : r.num("max_price", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            double price = Store.num(g, "price");
            boolean match = (keyword == null || keyword.isEmpty() || Store.str(g, "title").contains(keyword))
                    && (ids.isEmpty() || ids.contains(Store.str(g, "item_id")))
                    && matches(r, g, "mcid") && matches(r, g, "shop_id") && matches(r, g, "item_type")
                    && matches(r, g, "brand_id") && flag(r, g, "is_hot") && flag(r, g, "is_new")
                    && (min < 0 || price >= min) && (max < 0 || price <= max);
            if (match) {
                found.add(g);
            }
        }
        // The rebate is asked for as the commission; the goods carry it as their share.
        final String sortName = "commission".equals(r.str("sort_name")) ? "share" : r.str("sort_name");
        if (sortName != null && !sortName.isEmpty()) {
            Collections.sort(found, (a, b) -> Double.compare(Store.num(a, sortName), Store.num(b, sortName)));
            if ("SORT_DESC".equalsIgnoreCase(r.str("sort_type"))) {
                Collections.reverse(found);
            }
        }
        // Each goods says whether it is in the member's store (is_hand_shop), so the store's goods
        // screen can offer to add or remove it.
        JsonArray out = new JsonArray();
        for (JsonObject g : found) {
            JsonObject copy = g.deepCopy();
            copy.addProperty("is_hand_shop", s.list("vip_store_goods").contains(g.get("item_id")) ? 1 : 0);
            out.add(copy);
        }
        return out;
    }

    private static boolean matches(Request r, JsonObject g, String key) {
        String wanted = r.str(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.str(g, key));
    }

    /** A "1" filter keeps the goods with that flag; "0" or none keeps all. */
    private static boolean flag(Request r, JsonObject g, String key) {
        return !"1".equals(r.str(key)) || Store.num(g, key) == 1;
    }

    /** A goods' comments; flag "1" keeps those with pictures. The counts are of all of them. */
    private JsonElement comments(Request r) {
        JsonArray all = where("comments", "item_id", r.need("item_id", "Goods not given"));
        JsonArray pictured = new JsonArray();
        for (JsonElement e : all) {
            JsonArray images = e.getAsJsonObject().getAsJsonArray("meCommetImgs");
            if (images != null && images.size() > 0) {
                pictured.add(e);
            }
        }
        JsonObject page = s.page("1".equals(r.str("flag")) ? pictured : all, r);
        page.addProperty("sum_commet_num", all.size());
        page.addProperty("pic_commet_num", pictured.size());
        return page;
    }

    private JsonElement publishMaterial(Request r) {
        String itemId = Store.str(goods(r.need("item_id", "Goods not given")), "item_id");
        String text = r.str("rich_text");
        JsonArray images = r.array("img_arr");
        if ((text == null || text.trim().isEmpty()) && images.size() == 0) {
            throw new Refusal("Please enter the text or add pictures");
        }
        JsonObject user = user();
        JsonObject material = obj("id", s.nextId(), "item_id", itemId, "uid", Store.str(user, "uid"),
                "nickname", Store.str(user, "nickname"), "head_url", Store.str(user, "head_url"),
                "rich_text", text, "imgs", images, "img_url", images.size() > 0 ? images.get(0) : null,
                "create_time", s.now(), "total_num", 0);
        JsonArray materials = s.list("materials");
        JsonArray sorted = new JsonArray();
        sorted.add(material);
        sorted.addAll(materials);
        s.db.add("materials", sorted);
        return null;
    }
}
