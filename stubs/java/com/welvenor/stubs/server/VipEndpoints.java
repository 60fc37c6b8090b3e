/*
 * Stand-in for the shop's HTTP server (see ShopServer): the VIP centre. Member info and balance,
 * levels, rules and prizes, growth, incomes and income orders, fans and team members with their
 * browse records, notices to the team, posters, the withdraw contract and applications (balance,
 * minimum and SMS code checked), and the member's own store: its goods, their order, banners and
 * introduction.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class VipEndpoints extends Endpoints {

    /** The least amount that may be withdrawn. */
    private static final double MIN_WITHDRAW = 50;

    VipEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("hand/hand-api/info", r -> vipInfo());
        routes.on("hand/hand-api/get-my-income", r -> s.obj("income"));
        routes.on("hand/hand-api/income-list", r -> s.page(dated(s.list("income_list"), r), r));
        routes.on("hand/hand-api/order", r -> s.page(dated(incomeOrders(r), r), r));
        routes.on("member/user-behavior-api/rebate-list", r -> s.page(dated(where("income_orders", "fans_uid", r.str("fans_uid")), r), r));
        routes.on("hand/hand-api/income-detail", r -> s.find("income_orders", "hand_log_id", r.need("hand_log_id", "Income not given"), "Income"));
        routes.on("hand/hand-api/get-first-vip-list", r -> fansPage(where("fans", "role", "1"), r));
        routes.on("hand/fans-api/fans", r -> fansPage(where("fans", "role", "0"), r));
        routes.on("hand/hand-team-api/get-list", this::team);
        routes.on("hand/hand-team-api/get-levels", r -> s.list("team_levels"));
        routes.on("hand/hand-team-api/notice", this::sendNotice);
        routes.on("member/user-behavior-api/browse-list", this::browseRecords);
        routes.on("item/me-item-api/prize-list", r -> s.page(s.list("prizes"), r));
        routes.on("handConfig/hand-config-api/index", r -> s.list("vip_levels"));
        routes.on("handUpdate/hand-update-level-api/info", r -> vipRule());
        routes.on("handUpdate/hand-update-level-api/get-poster", r -> s.obj("vip_popup"));
        routes.on("member/user-api/inviting-posters", r -> poster("invite", r));
        routes.on("member/user-api/get-vip-share-poster", r -> poster("vip", r));
        routes.on("member/user-api/get-income-poster", r -> poster("income", r));
        routes.on("hand/me-cash-api/sign", r -> {
            r.need("name", "Please enter the name");
            s.obj("vip_info").addProperty("is_sign", 1);
            return text(s.url("/page/withdraw-contract?name=" + r.str("name")));
        });
        routes.on("hand/me-cash-api/bank", r -> s.list("banks"));
        routes.on("hand/me-cash-api/pre-input-bank", r -> s.obj("pre_input_bank"));
        routes.on("hand/me-cash-api/get-cash-info", r -> {
            JsonArray withdraws = s.list("withdraws");
            if (withdraws.size() == 0) {
                throw new Refusal("No withdraw application");
            }
            return withdraws.get(0);
        });
        routes.on("hand/me-cash-api/apply-cash", this::withdraw);
        routes.on("handShop/hand-shop-api/get-shop", r -> s.obj("vip_store"));
        routes.on("handShop/hand-shop-api/get-item", r -> s.page(storeGoods(), r));
        routes.on("handShop/hand-shop-api/create", r -> {
            String id = Store.str(goods(r.need("item_id", "Goods not given")), "item_id");
            if (s.list("vip_store_goods").contains(text(id))) {
                throw new Refusal("These goods are already in your store");
            }
            s.list("vip_store_goods").add(id);
            return null;
        });
        routes.on("handShop/hand-shop-api/delete-item", r -> {
            List<String> ids = r.values("item_ids");
            if (ids.isEmpty()) {
                throw new Refusal("Please choose the goods");
            }
            for (String id : ids) {
                s.list("vip_store_goods").remove(text(id));
            }
            return null;
        });
        routes.on("handShop/hand-shop-api/update-item-sort", this::sort);
        routes.on("handShop/hand-shop-api/create-banner", r -> {
            JsonArray banners = s.obj("vip_store").getAsJsonArray("banner");
            List<String> urls = r.values("img_url");
            if (urls.isEmpty()) {
                throw new Refusal("Please add a picture");
            }
            if (banners.size() + urls.size() > 9) {
                throw new Refusal("At most 9 pictures");
            }
            for (String url : urls) {
                banners.add(obj("banner_id", s.nextId(), "img_url", url));
            }
            return null;
        });
        routes.on("handShop/hand-shop-api/delete-banner", r -> {
            JsonArray banners = s.obj("vip_store").getAsJsonArray("banner");
            String id = r.need("banner_id", "Picture not given");
            for (int i = 0; i < banners.size(); i++) {
                if (id.equals(Store.str(banners.get(i).getAsJsonObject(), "banner_id"))) {
                    banners.remove(i);
                    return null;
                }
            }
            throw new Refusal("Picture not found");
        });
        routes.on("handShop/hand-shop-api/update", r -> {
            s.obj("vip_store").addProperty("introduction", r.need("introduction", "Please enter the introduction"));
            return null;
        });
        routes.on("handShop/hand-shop-api/get-share-poster", r -> {
            JsonArray posters = new JsonArray();
            posters.add(obj("share_img", s.url("/img/store_poster_" + r.str("type") + ".png")));
            return posters;
        });
    }

    /** The member's info with the current balance, growth level and team counts (and whether the account is a stuck VIP). */
    private JsonObject vipInfo() {
        JsonObject user = user();
        JsonObject info = s.obj("vip_info").deepCopy();
        info.add("nickname", user.get("nickname"));
        info.add("head_url", user.get("head_url"));
        info.add("share_code", user.get("share_code"));
        info.add("level", user.get("level"));
        info.add("level_name", user.get("level_name"));
        if (user.has("stuck_vip")) {
            info.add("stuck_vip", user.get("stuck_vip"));
        }
        info.addProperty("fans", where("fans", "role", "0").size());
        info.addProperty("first_vip", where("fans", "role", "1").size());
        return info;
    }

    private JsonObject vipRule() {
        int growth = (int) Store.num(user(), "growth");
        JsonArray levels = s.list("vip_levels");
        int top = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (growth >= Store.num(levels.get(i).getAsJsonObject(), "growth")) {
                top = i;
            }
        }
        return obj("progress", growth, "top_level", top, "list", s.list("vip_rule_tasks"));
    }

    private JsonElement poster(String kind, Request r) {
        return obj("img_url", s.url("/img/poster_" + kind + "_" + r.str("type") + ".png"), "invite_code", user().get("share_code"));
    }

    /** A page of fans with the counters the fan screens show. */
    private JsonObject fansPage(JsonArray fans, Request r) {
        JsonObject page = s.page(fans, r);
        int ordered = 0;
        for (JsonElement e : fans) {
            if (Store.num(e.getAsJsonObject(), "order_num") > 0) {
                ordered++;
            }
        }
        page.addProperty("fans_num", fans.size());
        page.addProperty("fans_order_num", ordered);
        page.addProperty("fans_no_order_num", fans.size() - ordered);
        return page;
    }

    /** Team members filtered by level, relation and income range. */
    private JsonElement team(Request r) {
        JsonArray members = where(where("fans", "level", r.str("level")), "relation", r.str("relation"));
        double min = r.str("min_income") == null || r.str("min_income").isEmpty() ? -1 : r.num("min_income", -1);
        double max = r.str("max_income") == null || r.str("max_income").isEmpty() ? -1 : r.num("max_income", -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : members) {
            double income = Store.num(e.getAsJsonObject(), "income");
            if ((min < 0 || income >= min) && (max < 0 || income <= max)) {
                out.add(e);
            }
        }
        return s.page(out, r);
    }

    private JsonElement sendNotice(Request r) {
        String content = r.need("content", "Please enter the notice");
        s.list("team_notices").add(obj("id", s.nextId(), "content", content, "img", r.str("img"),
                "level", r.str("level"), "relation", r.str("relation"), "push_uids", r.array("push_uids"),
                "create_time", s.now()));
        return null;
    }

    private JsonElement browseRecords(Request r) {
        JsonArray records = dated(where("browse_records", "fans_uid", r.str("fans_uid")), r);
        if ("asc".equalsIgnoreCase(r.str("sort"))) {
            JsonArray reversed = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                reversed.add(records.get(i));
            }
            records = reversed;
        }
        return s.page(records, r);
    }

    /** Income orders of the period asked for (type 1 today, 3 this month, else all) whose number holds the order_no searched for. */
    private JsonArray incomeOrders(Request r) {
        String period = s.now().substring(0, "1".equals(r.str("type")) ? 10 : "3".equals(r.str("type")) ? 7 : 0);
        String orderNo = r.str("order_no");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("income_orders")) {
            JsonObject order = e.getAsJsonObject();
            if (String.valueOf(Store.str(order, "create_time")).startsWith(period)
                    && (orderNo == null || String.valueOf(Store.str(order, "order_no")).contains(orderNo))) {
                out.add(order);
            }
        }
        return out;
    }

    /** Entries whose create_time falls within the request's start_time and end_time (days, inclusive). */
    private static JsonArray dated(JsonArray items, Request r) {
        String start = r.str("start_time");
        String end = r.str("end_time");
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String time = Store.str(e.getAsJsonObject(), "create_time");
            String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
            if ((start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The member's store goods in their order (sort 1 first). */
    private JsonArray storeGoods() {
        JsonArray out = new JsonArray();
        JsonArray ids = s.list("vip_store_goods");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject goods = goods(ids.get(i).getAsString()).deepCopy();
            goods.addProperty("sort", i + 1);
            goods.addProperty("is_hand_shop", 1);
            out.add(goods);
        }
        return out;
    }

    /** Moves a goods from old_sort to new_sort (1-based places). */
    private JsonElement sort(Request r) {
        JsonArray ids = s.list("vip_store_goods");
        String id = r.need("item_id", "Goods not given");
        int to = r.num("new_sort", 0);
        if (!ids.contains(text(id)) || to < 1 || to > ids.size()) {
            throw new Refusal("Wrong place");
        }
        ids.remove(text(id));
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            if (i == to - 1) {
                sorted.add(id);
            }
            sorted.add(ids.get(i));
        }
        if (sorted.size() == ids.size()) {
            sorted.add(id);
        }
        s.db.add("vip_store_goods", sorted);
        return null;
    }

    /** A withdraw application (ApplyVIPWithdrawVo body): contract signed, amount within limits, SMS code right. */
    private JsonElement withdraw(Request r) {
        JsonObject vip = s.obj("vip_info");
        if (Store.num(vip, "is_sign") != 1) {
            throw new Refusal("Please sign the withdraw contract first");
        }
        String name = r.need("name", "Please enter the name");
        String bank = r.need("bank_name", "Please choose the bank");
        String card = r.need("bank_card", "Please enter the card number");
        double amount;
        try {
            amount = Double.parseDouble(r.need("money", "Please enter the amount"));
        } catch (NumberFormatException e) {
            throw new Refusal("Wrong amount");
        }
        if (amount < MIN_WITHDRAW) {
            throw new Refusal("At least " + Store.money(MIN_WITHDRAW) + " can be withdrawn");
        }
        if (amount > Store.num(vip, "balance")) {
            throw new Refusal("Not enough balance");
        }
        checkSms(Store.str(user(), "phone"), r.str("code"));
        vip.addProperty("balance", Store.money(Store.num(vip, "balance") - amount));
        s.db.add("pre_input_bank", obj("name", name, "bank_name", bank, "bank_code", r.str("bank_code"), "bank_card", card));
        JsonArray withdraws = new JsonArray();
        withdraws.add(obj("id", s.nextId(), "name", name, "bank_name", bank, "bank_card", card, "price", Store.money(amount),
                "status", 0, "create_time", s.now()));
        withdraws.addAll(s.list("withdraws"));
        s.db.add("withdraws", withdraws);
        return null;
    }
}
