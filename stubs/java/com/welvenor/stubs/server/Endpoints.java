/*
 * Stand-in for the shop's HTTP server (see ShopServer): what the endpoint families share. Each
 * family registers one method per path it answers; the data they return is the seed data's JSON
 * (shaped as the app's entities) or built from it.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

abstract class Endpoints {

    final Store s;

    Endpoints(Store s) {
        this.s = s;
    }

    abstract void register(ShopServer.Routes routes);

    /** The signed-in account (the seed user until another one logs in). */
    JsonObject user() {
        return s.obj("user");
    }

    JsonObject goods(String itemId) {
        return s.find("goods", "item_id", itemId, "Goods");
    }

    JsonObject shop(String shopId) {
        return s.find("stores", "id", shopId, "Store");
    }

    /** A store with whether the user follows it, its followers and its goods count. */
    JsonObject storeView(String shopId) {
        JsonObject store = shop(shopId).deepCopy();
        boolean followed = s.list("followed_stores").contains(text(shopId));
        store.addProperty("is_collection", followed ? 1 : 0);
        store.addProperty("sum_collection", (int) Store.num(store, "sum_collection") + (followed ? 1 : 0));
        store.addProperty("sum_item", where("goods", "shop_id", shopId).size());
        return store;
    }

    /** The spec (sku) of goods with the given ivid, or its first one when ivid is empty. */
    JsonObject sku(JsonObject goods, String ivid) {
        JsonArray skus = goods.getAsJsonArray("skus");
        for (JsonElement e : skus) {
            if (ivid == null || ivid.isEmpty() || ivid.equals(Store.str(e.getAsJsonObject(), "ivid"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("Spec not found");
    }

    /** A groupon team as answered: whether the user is in it and the server's time, without its member list. */
    JsonObject teamView(JsonObject team) {
        JsonObject view = team.deepCopy();
        view.remove("members");
        view.addProperty("isJoin", team.getAsJsonArray("members").contains(user().get("uid")));
        view.addProperty("now_time", s.now());
        view.addProperty("second", Math.max(0, s.secondsUntil(Store.str(team, "end_time"))));
        return view;
    }

    /** An order as answered: a group order's lines carry their team's info. */
    JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        JsonObject team = s.findOrNull("groupon_teams", "group_team_id", Store.str(order, "group_team_id"));
        if (team != null) {
            for (JsonElement sub : view.getAsJsonArray(Store.SUB_ORDERS)) {
                for (JsonElement line : sub.getAsJsonObject().getAsJsonArray(Store.LINES)) {
                    line.getAsJsonObject().add("team_info", teamView(team));
                }
            }
            for (JsonElement line : view.getAsJsonArray("goods")) {
                line.getAsJsonObject().add("team_info", teamView(team));
            }
        }
        return view;
    }

    JsonArray views(JsonArray orders) {
        JsonArray out = new JsonArray();
        for (JsonElement order : orders) {
            out.add(view(order.getAsJsonObject()));
        }
        return out;
    }

    /** Entries of collection key whose field equals value (all when value is null or empty). */
    JsonArray where(String key, String field, String value) {
        return where(s.list(key), field, value);
    }

    static JsonArray where(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (value == null || value.isEmpty() || value.equals(Store.str(e.getAsJsonObject(), field))) {
                out.add(e);
            }
        }
        return out;
    }

    /** A JSON object of key, value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) {
            o.add(key, null);
        } else if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value.toString());
        }
    }

    /** Sets key to value when the request sent a non-empty value for it. */
    static void copyIfSent(Request r, String field, JsonObject target, String key) {
        String value = r.str(field);
        if (value != null && !value.isEmpty()) {
            target.addProperty(key, value);
        }
    }

    static JsonPrimitive text(String value) {
        return new JsonPrimitive(value);
    }

    /** A copy of o without its server-only "secret" part. */
    static JsonObject shown(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("secret");
        return copy;
    }

    /** The phone number check every account call makes: 11 digits. */
    static String phone(Request r) {
        String phone = r.need("phone", "Please enter the phone number");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("Wrong phone number");
        }
        return phone;
    }

    /** Refuses unless code is the last SMS code sent to phone. */
    void checkSms(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Refusal("Please enter the SMS code");
        }
        if (!code.equals(s.smsCodes.get(phone))) {
            throw new Refusal("Wrong SMS code");
        }
    }

    /** Refuses unless password is the signed-in user's pay password. */
    void checkPayPassword(String password) {
        JsonObject secret = user().getAsJsonObject("secret");
        String set = Store.str(secret, "pay_password");
        if (set == null) {
            throw new Refusal(40002, "Pay password not set");
        }
        if (!set.equals(password)) {
            throw new Refusal(40003, "Wrong pay password");
        }
    }
}
