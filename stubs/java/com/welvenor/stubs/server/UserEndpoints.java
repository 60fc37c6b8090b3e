/*
 * Stand-in for the shop's HTTP server (see ShopServer): the personal centre. Profile, delivery
 * addresses, followed stores, the user's coupons and their sharing, points and growth (with their
 * records and tasks), feedback, notices and their read state, order counters, the inviter's
 * WeChat card, the wallet and customer-service sign-in.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class UserEndpoints extends Endpoints {

    UserEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("member/user-api/info", r -> shown(user()));
        routes.on("member/user-api/update", this::updateProfile);
        routes.on("member/user-api/get-up-wechat", r -> {
            JsonObject inviter = s.findOrNull("accounts", "uid", Store.str(user(), "up_uid"));
            if (inviter == null) {
                throw new Refusal("No inviter");
            }
            return obj("nickname", Store.str(inviter, "nickname"), "head_url", Store.str(inviter, "head_url"),
                    "wechat", Store.str(inviter, "wechat"), "wechat_img", Store.str(inviter, "wechat_img"));
        });
        routes.on("shop/me-address-api/index", r -> s.page(s.list("addresses"), r));
        routes.on("shop/me-address-api/create", r -> saveAddress(r, new JsonObject()));
        routes.on("shop/me-address-api/update", r -> {
            saveAddress(r, s.find("addresses", "maid", r.need("maid", "Address not given"), "Address"));
            return null;
        });
        routes.on("shop/me-address-api/delete", r -> {
            if (!s.remove("addresses", "maid", r.need("maid", "Address not given"))) {
                throw new Refusal("Address not found");
            }
            return null;
        });
        routes.on("shop/shop-collection-api/index", r -> {
            JsonArray followed = new JsonArray();
            for (JsonElement id : s.list("followed_stores")) {
                followed.add(storeView(id.getAsString()));
            }
            return s.page(followed, r);
        });
        routes.on("coupon/coupon-api/index", this::coupons);
        routes.on("coupon/coupon-share-api/batch-create", this::shareCoupons);
        routes.on("coupon/coupon-share-api/update-status", r -> {
            JsonObject share = s.find("coupon_shares", "share_id", r.need("share_id", "Share not given"), "Share");
            share.addProperty("status", 1);
            for (JsonElement id : share.getAsJsonArray("coupon_ids")) {
                JsonObject coupon = s.find("my_coupons", "cu_id", id.getAsString(), "Coupon");
                coupon.addProperty("status", 4);
                // Nobody has taken it yet: the receiver's name is empty until someone does.
                coupon.addProperty("receive_name", "");
            }
            return null;
        });
        routes.on("feedback/feedback-api/create", r -> {
            s.list("feedback").add(obj("id", s.nextId(), "remark", r.need("remark", "Please enter the feedback"),
                    "tel", r.str("tel"), "link_man", r.str("link_man"), "imgs", r.array("imgs"), "create_time", s.now()));
            return null;
        });
        routes.on("notice/notice-api/index", this::notices);
        routes.on("notice/notice-api/set-read", r -> {
            s.find("notices", "notice_id", r.need("notice_id", "Notice not given"), "Notice").addProperty("is_read", 1);
            return null;
        });
        routes.on("notice/notice-api/set-read-all", r -> {
            for (JsonElement e : s.list("notices")) {
                e.getAsJsonObject().addProperty("is_read", 1);
            }
            return null;
        });
        routes.on("notice/notice-api/no-read-num", r -> obj("all_no_readnum", 0, "notice_no_readnum", unread(),
                "asset_no_readnum", where(where("asset_messages", "is_read", "0"), "type", "4").size()));
        routes.on("member/user-coin-api/get-my-coin", r -> {
            int coin = (int) Store.num(user(), "coin");
            return obj("coin", coin, "cash", coin / 1000, "coupon", where("my_coupons", "status", "1").size());
        });
        routes.on("member/user-coin-api/get-coin-list", r -> s.page(s.list("coin_records"), r));
        routes.on("member/user-coin-api/get-coin-task", r -> s.page(s.list("coin_tasks"), r));
        routes.on("member/growth-api/get-info", r -> growth());
        routes.on("member/growth-api/get-growth-list", r -> s.page(s.list("growth_records"), r));
        routes.on("member/growth-api/get-growth-task", r -> s.page(s.list("growth_tasks"), r));
        routes.on("order/order-api/get-count", r -> orderCount());
        routes.on("customer/index-api/token-by-shop-id", r -> obj("token", Store.str(user(), "uid"),
                "shop_id", r.str("shop_id"), "item_id", r.str("item_id"), "type", r.num("type", 0),
                "nickname", Store.str(user(), "nickname"), "appkey", r.num("type", 0) == 1
                        ? shop(r.str("shop_id")).get("customer_service_key") : s.obj("platform").get("customer_service_key")));
        routes.on("wallet/wallet-eth-api/info", r -> s.obj("wallet"));
    }

    private JsonElement updateProfile(Request r) {
        JsonObject user = user();
        copyIfSent(r, "head_url", user, "head_url");
        copyIfSent(r, "nickname", user, "nickname");
        copyIfSent(r, "sex", user, "sex");
        copyIfSent(r, "date_birth", user, "date_birth");
        copyIfSent(r, "wechat", user, "wechat");
        copyIfSent(r, "wechat_img", user, "wechat_img");
        copyIfSent(r, "wechat_name", user, "wechat_name");
        String nickname = r.str("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new Refusal("Please enter the nickname");
        }
        return null;
    }

    /** Fills an address from the request; a default (is_top 1) address makes the others non-default. */
    private JsonElement saveAddress(Request r, JsonObject address) {
        String name = r.need("name", "Please enter the contact");
        String tel = r.need("tel", "Please enter the phone number");
        String detail = r.need("address", "Please enter the address");
        String p = r.need("p_id", "Please choose the region");
        String c = r.need("c_id", "Please choose the region");
        String d = r.need("d_id", "Please choose the region");
        int top = r.num("is_top", 0);
        if (top == 1) {
            for (JsonElement e : s.list("addresses")) {
                e.getAsJsonObject().addProperty("is_top", 0);
            }
        }
        String full = cityName(p) + " " + cityName(c) + " " + cityName(d);
        address.addProperty("name", name);
        address.addProperty("tel", tel);
        address.addProperty("address", detail);
        address.addProperty("p_id", p);
        address.addProperty("c_id", c);
        address.addProperty("d_id", d);
        address.addProperty("pname", cityName(p));
        address.addProperty("cname", cityName(c));
        address.addProperty("dname", cityName(d));
        address.addProperty("full_name", full);
        address.addProperty("is_top", top);
        JsonArray all = s.list("addresses");
        if (!address.has("maid")) {
            address.addProperty("maid", s.nextId());
            all.add(address);
        }
        if (top == 1) {
            // The default address comes first: the order screen takes the first one.
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i) == address) {
                    all.remove(i);
                    break;
                }
            }
            JsonArray sorted = new JsonArray();
            sorted.add(address);
            sorted.addAll(all);
            s.db.add("addresses", sorted);
        }
        return address;
    }

    /** A region's name by id; an unknown id is refused. */
    private String cityName(String id) {
        String name = findCity(s.list("cities"), id);
        if (name == null) {
            throw new Refusal("Unknown region " + id);
        }
        return name;
    }

    /** Looks through provinces, their cities (c_list) and districts (d_list). */
    private static String findCity(JsonArray places, String id) {
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            if (id.equals(Store.str(place, "id"))) {
                return Store.str(place, "name");
            }
            for (String inner : new String[]{"c_list", "d_list"}) {
                String found = place.has(inner) ? findCity(place.getAsJsonArray(inner), id) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The user's coupons of a status as the app's coupon screens read it (1 usable, 2 expired, 3
     * used, 4 being given away), or all of them for status 0.
     */
    private JsonElement coupons(Request r) {
        int status = r.num("status", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("my_coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (status == 0 || Store.num(coupon, "status") == status) {
                out.add(coupon);
            }
        }
        return s.page(out, r);
    }

    private JsonElement shareCoupons(Request r) {
        List<String> ids = r.values("coupon_ids");
        if (ids.isEmpty()) {
            throw new Refusal("Please choose the coupons");
        }
        // The app names the coupons given by their coupon_id; the user's usable copy of each is given.
        JsonArray shared = new JsonArray();
        for (String id : ids) {
            JsonObject coupon = null;
            for (JsonElement e : where("my_coupons", "coupon_id", id)) {
                if (coupon == null && Store.num(e.getAsJsonObject(), "status") == 1) {
                    coupon = e.getAsJsonObject();
                }
            }
            if (coupon == null) {
                throw new Refusal("Only usable coupons can be given");
            }
            shared.add(coupon.get("cu_id"));
        }
        String shareId = s.nextId();
        s.list("coupon_shares").add(obj("share_id", shareId, "coupon_ids", shared, "status", 0));
        return obj("share_id", shareId, "post_url", s.url("/img/coupon_share_" + shareId + ".png"));
    }

    private JsonElement notices(Request r) {
        List<String> types = r.values("type_arr");
        String keyword = r.str("key_word");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("notices")) {
            JsonObject notice = e.getAsJsonObject();
            boolean typeOk = types.isEmpty() || types.contains(Store.str(notice, "type"));
            boolean wordOk = keyword == null || keyword.isEmpty() || String.valueOf(Store.str(notice, "title")).contains(keyword);
            if (typeOk && wordOk) {
                out.add(notice);
            }
        }
        JsonObject page = s.page(out, r);
        JsonArray unread = where(out, "is_read", "0");
        page.add("read_data", unread.size() > 0 ? unread.get(0) : null);
        return page;
    }

    private int unread() {
        return where("notices", "is_read", "0").size();
    }

    JsonObject growth() {
        JsonObject user = user();
        int growth = (int) Store.num(user, "growth");
        int next = 0;
        for (JsonElement e : s.list("vip_levels")) {
            int need = (int) Store.num(e.getAsJsonObject(), "growth");
            if (need > growth) {
                next = need;
                break;
            }
        }
        return obj("growth", growth, "less_growth", Math.max(0, next - growth), "next_growth", next,
                "level", Store.str(user, "level"), "level_name", Store.str(user, "level_name"));
    }

    private JsonElement orderCount() {
        int[] counts = new int[10];
        for (JsonElement e : s.list("orders")) {
            int status = (int) Store.num(e.getAsJsonObject(), "status");
            if (status >= 0 && status < counts.length) {
                counts[status]++;
            }
        }
        int refunds = 0;
        for (JsonElement e : s.list("refunds")) {
            double status = Store.num(e.getAsJsonObject(), "status");
            if (status != 3 && status != 4) {
                refunds++;
            }
        }
        return obj("obligation_num", counts[0], "sendgoods_num", counts[1], "getgoods_num", counts[2],
                "assess_num", counts[3], "refund_num", refunds);
    }
}
