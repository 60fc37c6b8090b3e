/*
 * Stand-in for the shop's HTTP server (see ShopServer): the home page and the campaigns. Floor
 * tabs and floors, banners, the home pop-up, coupons to receive, seckill scenes and goods,
 * groupon categories, goods, teams, reminders and the user's group orders, daily sign-in, brands
 * and the new-people / VIP-gift zones with their share posters.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class MarketingEndpoints extends Endpoints {

    MarketingEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("floor/floor-api/type-list", r -> where("floor_types", "use_position", r.str("use_position")));
        routes.on("floor/floor-api/index", r -> {
            String shopId = r.str("shop_id");
            String shop = shopId == null || shopId.isEmpty() ? "0" : shopId;
            String position = r.need("use_position", "Page not given");
            JsonObject page = s.all(where(where("floors", "position_code", position), "shop_id", shop));
            // The page's own title and content (FloorPageEntity); a page with no entry has none.
            JsonArray info = where(where("floor_pages", "position_code", position), "shop_id", shop);
            for (JsonElement e : info) {
                page.add("title", e.getAsJsonObject().get("title"));
                page.add("content", e.getAsJsonObject().get("content"));
            }
            return page;
        });
        routes.on("floor/floor-api/dialog", r -> s.obj("home_dialog"));
        routes.on("coupon/coupon-api/receive-list", this::coupons);
        routes.on("coupon/coupon-api/home-list", r -> homeCoupons());
        // No interface declares taking a coupon yet (the coupon dialogs are missing); this is the call they need.
        routes.on("coupon/coupon-api/receive", this::receiveCoupon);
        routes.on("seckill/seckill-api/scene-list", r -> s.all(scenes()));
        routes.on("seckill/seckill-api/item-list", r -> s.page(where("seckill_goods", "seckill_scene_id", r.need("seckill_scene_id", "Scene not given")), r));
        routes.on("seckill/seckill-api/newcomer-list", r -> s.page(where("seckill_goods", "seckill_scene_id", "-1"), r));
        routes.on("seckill/seckill-api/zone-list", r -> s.page(where("seckill_goods", "seckill_scene_id", "-2"), r));
        routes.on("group/group-api/category", r -> s.all(s.list("groupon_categories")));
        routes.on("group/group-api/item-list", this::grouponGoods);
        routes.on("group/group-api/remind", this::remind);
        routes.on("group/group-team-api/index", r -> s.page(teams(r.need("item_id", "Goods not given")), r));
        routes.on("group/group-team-api/view", r -> members(team(r.need("group_team_id", "Group not given"))));
        routes.on("group/group-team-api/joined", this::joinedTeam);
        routes.on("group/group-order-api/index", this::grouponOrders);
        routes.on("group/group-team-api/my-list", this::extensionGroups);
        routes.on("group/group-team-api/extend", this::extend);
        routes.on("group/group-team-api/delete", r -> {
            JsonObject team = team(r.need("group_team_id", "Group not given"));
            if (!Store.str(user(), "uid").equals(Store.str(team, "uid"))) {
                throw new Refusal("Only your own group can be deleted");
            }
            if (Store.num(team, "status") == 0) {
                throw new Refusal("An ongoing group cannot be deleted");
            }
            team.addProperty("deleted", 1);
            return null;
        });
        routes.on("sign/sign-api/info", r -> signInfo());
        routes.on("sign/sign-api/sign", this::signIn);
        routes.on("sign/sign-api/record", r -> obj("list", s.list("sign_records"), "total_days", s.list("sign_records").size(),
                "rest_days", Math.max(0, (int) Store.num(s.obj("sign"), "config_day") - (int) Store.num(s.obj("sign"), "continue_day")),
                "coin", s.obj("sign").get("receive_coin"), "growth", s.obj("sign").get("receive_growth")));
        routes.on("item/brand-api/index", r -> s.page(brands(), r));
        routes.on("item/me-item-api/vip-gift-list", r -> s.page(where("goods", r.num("is_vip", 0) == 1 ? "is_vip_gift" : "is_new_people", "1"), r));
        routes.on("member/user-api/new-people-poster", r -> poster("new_people", r));
        routes.on("member/user-api/vip-item-poster", r -> poster("vip_goods", r));
        routes.on("member/user-api/brand-poster", r -> poster("brand", r));
    }

    private JsonArray scenes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("seckill_scenes")) {
            JsonObject scene = e.getAsJsonObject().deepCopy();
            scene.addProperty("now_time", s.now());
            out.add(scene);
        }
        return out;
    }

    /** Coupons to receive: of a store (type "shop") or usable on a goods (type "item"), with whether the user has one. */
    private JsonElement coupons(Request r) {
        String type = r.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            boolean match;
            if ("item".equals(type)) {
                String itemId = r.str("item_id");
                JsonObject goods = goods(itemId);
                JsonArray items = coupon.getAsJsonArray("item_id");
                match = Store.num(coupon, "item_type") == 1
                        || (Store.num(coupon, "item_type") == 2 && Store.str(goods, "shop_id").equals(Store.str(coupon, "shop_id")))
                        || (items != null && items.contains(text(itemId)));
            } else {
                String shopId = r.str("shop_id");
                match = shopId == null || shopId.isEmpty() || shopId.equals(Store.str(coupon, "shop_id"));
            }
            if (match) {
                JsonObject copy = coupon.deepCopy();
                copy.addProperty("is_accept", s.findOrNull("my_coupons", "coupon_id", Store.str(coupon, "coupon_id")) != null ? 1 : 0);
                out.add(copy);
            }
        }
        return s.page(out, r);
    }

    /** The home pop-up's coupons, which it shows as got: the user is given each one not had yet. */
    private JsonElement homeCoupons() {
        JsonArray coupons = where("coupons", "is_home", "1");
        for (JsonElement e : coupons) {
            if (s.findOrNull("my_coupons", "coupon_id", Store.str(e.getAsJsonObject(), "coupon_id")) == null) {
                give(e.getAsJsonObject());
            }
        }
        return s.all(coupons);
    }

    /** Takes a coupon: the user gets a usable copy, once per coupon. */
    private JsonElement receiveCoupon(Request r) {
        JsonObject coupon = s.find("coupons", "coupon_id", r.need("coupon_id", "Coupon not given"), "Coupon");
        if (s.findOrNull("my_coupons", "coupon_id", Store.str(coupon, "coupon_id")) != null) {
            throw new Refusal("You have already received this coupon");
        }
        give(coupon);
        return null;
    }

    private void give(JsonObject coupon) {
        JsonObject mine = coupon.deepCopy();
        mine.addProperty("cu_id", s.nextId());
        mine.addProperty("status", 1);
        mine.addProperty("receive_time", s.now());
        s.list("my_coupons").add(mine);
    }

    /** Groupon goods of a category (or of one goods), each with whether the user asked to be reminded. */
    private JsonElement grouponGoods(Request r) {
        JsonArray goods = where(where("groupon_goods", "category_id", r.str("category_id")), "is_recommend",
                "0".equals(r.str("type")) ? "1" : null);
        JsonArray out = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.addProperty("push_status", s.list("groupon_reminders").contains(copy.get("item_id")) ? "1" : "");
            out.add(copy);
        }
        return s.page(out, r);
    }

    /** Status 0 asks for the reminder, 1 cancels it. */
    private JsonElement remind(Request r) {
        String itemId = r.need("item_id", "Goods not given");
        s.find("groupon_goods", "item_id", itemId, "Groupon goods");
        JsonArray reminders = s.list("groupon_reminders");
        reminders.remove(text(itemId));
        if (r.num("status", 0) == 0) {
            reminders.add(itemId);
        }
        return null;
    }

    private JsonElement poster(String kind, Request r) {
        return obj("img_url", s.url("/img/poster_" + kind + "_" + r.str("type") + ".png"), "invite_code", user().get("share_code"));
    }

    JsonObject team(String id) {
        return s.find("groupon_teams", "group_team_id", id, "Group");
    }

    /** Open teams of a goods, without those the user is in. */
    private JsonArray teams(String itemId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where("groupon_teams", "item_id", itemId)) {
            JsonObject team = e.getAsJsonObject();
            if (Store.num(team, "status") == 0 && Store.num(team, "deleted") == 0) {
                out.add(teamView(team));
            }
        }
        return out;
    }

    private JsonObject members(JsonObject team) {
        JsonArray users = new JsonArray();
        for (JsonElement uid : team.getAsJsonArray("members")) {
            JsonObject account = s.findOrNull("accounts", "uid", uid.getAsString());
            if (account != null) {
                users.add(obj("uid", uid, "group_team_id", team.get("group_team_id"), "nickname", account.get("nickname"),
                        "head_url", account.get("head_url"), "is_head", uid.getAsString().equals(Store.str(team, "uid")) ? 1 : 0));
            }
        }
        return obj("team_info", teamView(team), "user_list", users);
    }

    private JsonElement joinedTeam(Request r) {
        String itemId = r.need("item_id", "Goods not given");
        for (JsonElement e : where("groupon_teams", "item_id", itemId)) {
            JsonObject team = e.getAsJsonObject();
            if (team.getAsJsonArray("members").contains(user().get("uid")) && Store.num(team, "status") == 0) {
                return members(team);
            }
        }
        throw new Refusal("You have not joined a group of this goods");
    }

    /** The user's group orders by their team's status (0 ongoing, 1 success, 2 fail; none: all). */
    private JsonElement grouponOrders(Request r) {
        String status = r.str("status");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject team = s.findOrNull("groupon_teams", "group_team_id", Store.str(order, "group_team_id"));
            if (team != null && (status == null || status.isEmpty() || status.equals(Store.str(team, "status")))) {
                out.add(view(order));
            }
        }
        return s.page(out, r);
    }

    /** The promotion groups the user opened, by status. */
    private JsonElement extensionGroups(Request r) {
        String status = r.str("status");
        JsonArray out = new JsonArray();
        for (JsonElement e : where("groupon_teams", "uid", Store.str(user(), "uid"))) {
            JsonObject team = e.getAsJsonObject();
            if (Store.num(team, "is_extension") == 1 && Store.num(team, "deleted") == 0
                    && (status == null || status.isEmpty() || status.equals(Store.str(team, "status")))) {
                JsonObject view = teamView(team);
                view.addProperty("id", Store.str(team, "group_team_id"));
                view.add("item", goods(Store.str(team, "item_id")));
                view.addProperty("status_name", Store.num(team, "status") == 0 ? "Ongoing" : Store.num(team, "status") == 1 ? "Succeeded" : "Failed");
                view.add("create_time", team.get("start_time"));
                out.add(view);
            }
        }
        return s.page(out, r);
    }

    /** Opens a promotion group of a groupon goods with the user (a VIP) at its head. */
    private JsonElement extend(Request r) {
        if (Store.num(user(), "role") == 0) {
            throw new Refusal("Only members can open a promotion group");
        }
        JsonObject goods = s.find("groupon_goods", "item_id", r.need("item_id", "Goods not given"), "Groupon goods");
        JsonObject user = user();
        int size = (int) Store.num(goods, "number");
        JsonObject team = obj("group_team_id", s.nextId(), "item_id", goods.get("item_id"), "uid", user.get("uid"),
                "head_url", user.get("head_url"), "nickname", user.get("nickname"), "number", size, "now_number", 0,
                "left_number", size, "status", 0, "is_extension", 1, "shop_id", goods.get("shop_id"),
                "start_time", s.now(), "end_time", s.later(24), "members", new JsonArray());
        s.list("groupon_teams").add(team);
        return obj("group_team_id", team.get("group_team_id"), "goods_name", goods.get("title"), "amount", goods.get("price"));
    }

    private JsonObject signInfo() {
        JsonObject sign = s.obj("sign").deepCopy();
        sign.add("list", s.list("sign_tasks"));
        return sign;
    }

    private JsonElement signIn(Request r) {
        JsonObject sign = s.obj("sign");
        if (Store.num(sign, "is_sign") == 1) {
            throw new Refusal("You have already signed in today");
        }
        int days = (int) Store.num(sign, "continue_day") + 1;
        int config = (int) Store.num(sign, "config_day");
        sign.addProperty("is_sign", 1);
        sign.addProperty("continue_day", config > 0 && days > config ? 1 : days);
        int coin = (int) Store.num(sign, "receive_coin");
        JsonObject user = user();
        user.addProperty("coin", (int) Store.num(user, "coin") + coin);
        user.addProperty("growth", (int) Store.num(user, "growth") + (int) Store.num(sign, "receive_growth"));
        JsonArray records = new JsonArray();
        records.add(obj("type", 1, "remark", "Daily sign-in", "coin", String.valueOf(coin), "update_time", s.now()));
        records.addAll(s.list("coin_records"));
        s.db.add("coin_records", records);
        s.list("sign_records").add(obj("day", Calendar.getInstance().get(Calendar.DAY_OF_MONTH), "status", 1));
        return obj("coin", coin);
    }

    private JsonArray brands() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("brands")) {
            JsonObject brand = e.getAsJsonObject().deepCopy();
            JsonArray goods = where("goods", "brand_id", Store.str(brand, "id"));
            brand.add("item_list", goods);
            brand.addProperty("size", goods.size());
            out.add(brand);
        }
        return out;
    }
}
