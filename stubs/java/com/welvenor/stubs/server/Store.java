/*
 * Stand-in for the shop's HTTP server (see ShopServer): its data. The seed files in
 * stubs/shopserver/ are read at start into one JSON tree (each file's top-level keys are
 * collections; keys starting with "_" are notes); what the app writes changes that tree in
 * memory, so later reads return it. Stop and start again to go back to the seed.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {

    /** The seed files, read in this order; a later file's key replaces an earlier one's. */
    static final String[] SEED_FILES = {
            "user.json", "goods.json", "stores.json", "home.json", "marketing.json", "orders.json",
            "vip.json", "content.json", "places.json"};

    /** The keys of an order's sub-orders (one per store) and of a sub-order's lines. */
    static final String SUB_ORDERS = "mainOrders";
    static final String LINES = "orderSkus";

    /** Seed strings write the stand-in's own address as this; it is replaced at load. */
    static final String SERVER = "{server}";

    /** Seed times relative to the start: {now}, {now+2h}, {now-3d}. */
    private static final Pattern TIME = Pattern.compile("\\{now(?:([+-]\\d+)([hd]))?\\}");

    final String origin;
    final JsonObject db = new JsonObject();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    final Map<String, Request.Upload> files = new HashMap<>();
    final Random random = new Random();
    private int lastId = 90000;

    Store(String origin) {
        this.origin = origin;
        for (String name : SEED_FILES) {
            JsonObject part = JsonParser.parseString(times(read(name).replace(SERVER, origin))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                if (!entry.getKey().startsWith("_")) {
                    db.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // An order's "goods" are the lines of its sub-orders, the same objects, so a line's status
        // changes in both places.
        for (JsonElement e : list("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonArray lines = new JsonArray();
            for (JsonElement sub : order.getAsJsonArray(SUB_ORDERS)) {
                lines.addAll(sub.getAsJsonObject().getAsJsonArray(LINES));
            }
            order.add("goods", lines);
        }
        // The first account is the signed-in one until another logs in.
        db.add("user", list("accounts").get(0));
    }

    /**
     * The last SMS code sent to phone, or null: what the user would read on the phone. Tests use
     * it to type the code in.
     */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text shown in the captcha image of sign, or null: what the user would read off it. */
    public synchronized String imageCode(String sign) {
        return imageCodes.get(sign);
    }

    /** The user's data as the stand-in holds it now (a copy). */
    public synchronized JsonObject user() {
        return obj("user").deepCopy();
    }

    /** One collection of the data (a copy), e.g. "orders", "cart", "addresses". */
    public synchronized JsonArray collection(String key) {
        return list(key).deepCopy();
    }

    /** One object of the data (a copy), e.g. "vip_info", "vip_store". */
    public synchronized JsonObject object(String key) {
        return obj(key).deepCopy();
    }

    /**
     * Pays the unpaid order with this pay number, as the payment provider would tell the server
     * once the user paid. Only a test's own call makes an order paid.
     */
    public synchronized void pay(String payOrderNo) {
        JsonObject order = findOrNull("orders", "pay_order_no", payOrderNo);
        if (order == null || num(order, "status") != 0) {
            throw new IllegalArgumentException("No unpaid order " + payOrderNo);
        }
        paid(order);
    }

    /** Sets the signed-in user's role (1 member, 0 not), as the shop does when membership changes. */
    public synchronized void setRole(int role) {
        obj("user").addProperty("role", role);
    }

    /** Ships a paid order with a tracking number and a first logistics event, as the shop would. */
    public synchronized void ship(String mainOrderId) {
        JsonObject order = findOrNull("orders", "main_order_id", mainOrderId);
        if (order == null || num(order, "status") != 1) {
            throw new IllegalArgumentException("No paid order " + mainOrderId);
        }
        JsonObject company = list("logistic_companies").get(0).getAsJsonObject();
        JsonArray events = new JsonArray();
        JsonObject event = new JsonObject();
        event.addProperty("time", now());
        event.addProperty("content", "The parcel has left the warehouse");
        events.add(event);
        JsonObject logistics = new JsonObject();
        logistics.addProperty("mail_no", "YT" + mainOrderId);
        logistics.add("mail_name", company.get("name"));
        logistics.add("mail_code", company.get("id"));
        logistics.add("list", events);
        order.add("logistics", logistics);
        setStatus(order, 2);
    }

    /** A paid order moves on to "to ship"; a group order's team gains a member and succeeds when full. */
    void paid(JsonObject order) {
        order.add("pay_channel", order.get("last_pay_channel"));
        order.addProperty("pay_time", now());
        setStatus(order, 1);
        JsonObject team = findOrNull("groupon_teams", "group_team_id", str(order, "group_team_id"));
        if (team != null) {
            team.addProperty("now_number", (int) num(team, "now_number") + 1);
            team.addProperty("left_number", Math.max(0, (int) num(team, "left_number") - 1));
            if (num(team, "left_number") == 0) {
                team.addProperty("status", 1);
                team.addProperty("success_time", now());
            }
        }
    }

    /**
     * Sets an order's status and its lines' (lines in after-sales, 3 with a refund, keep theirs).
     * A received order's lines are delivered (2): the app reads line status 3 as refunding.
     */
    static void setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        for (JsonElement line : order.getAsJsonArray("goods")) {
            if (num(line.getAsJsonObject(), "status") != 3 || !line.getAsJsonObject().has("refund_id")) {
                line.getAsJsonObject().addProperty("status", status == 3 ? 2 : status);
            }
        }
    }

    // ---- helpers for the endpoints ----

    JsonArray list(String key) {
        if (!db.has(key)) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    JsonObject obj(String key) {
        if (!db.has(key)) {
            db.add(key, new JsonObject());
        }
        return db.getAsJsonObject(key);
    }

    /** The entry of collection key whose idKey equals id, or a refusal naming what is missing. */
    JsonObject find(String key, String idKey, String id, String what) {
        JsonObject found = findOrNull(key, idKey, id);
        if (found == null) {
            throw new Refusal(what + " not found");
        }
        return found;
    }

    JsonObject findOrNull(String key, String idKey, String id) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (id != null && id.equals(str(o, idKey))) {
                return o;
            }
        }
        return null;
    }

    boolean remove(String key, String idKey, String id) {
        JsonArray array = list(key);
        for (int i = 0; i < array.size(); i++) {
            if (id != null && id.equals(str(array.get(i).getAsJsonObject(), idKey))) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Seconds from now until a time written as now() writes it (negative when past). */
    long secondsUntil(String time) {
        try {
            return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - System.currentTimeMillis()) / 1000;
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The time the given number of hours from now. */
    String later(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    /** Replaces the relative times of seed text with dates. */
    private String times(String text) {
        Matcher m = TIME.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int hours = m.group(1) == null ? 0 : Integer.parseInt(m.group(1)) * ("d".equals(m.group(2)) ? 24 : 1);
            m.appendReplacement(out, later(hours));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A URL on the stand-in itself. */
    String url(String path) {
        return origin + path;
    }

    /**
     * One page of items. start_page is the page number from 1 (the app's lists pass
     * PageUtils.getPageNum of their item count) and pages the page size; total_pages (and
     * total_num) is the number of all items, which the lists compare with their item count.
     */
    JsonObject page(JsonArray items, Request r) {
        int size = r.num("pages", 10);
        if (size <= 0) {
            size = 10;
        }
        int start = Math.max(0, r.num("start_page", 1) - 1) * size;
        JsonArray slice = new JsonArray();
        for (int i = start; i < items.size() && i < start + size; i++) {
            slice.add(items.get(i));
        }
        JsonObject page = all(slice);
        page.addProperty("total_pages", items.size());
        page.addProperty("total_num", items.size());
        return page;
    }

    /** All items as one page. */
    JsonObject all(JsonArray items) {
        JsonObject page = new JsonObject();
        page.add("list", items);
        page.addProperty("total_pages", items.size());
        page.addProperty("total_num", items.size());
        return page;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money amount as the app shows it, two decimals. */
    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    /** The seed file from the class path (shopserver/), else from stubs/shopserver/ under the working directory. */
    private static String read(String name) {
        try {
            InputStream in = Store.class.getClassLoader().getResourceAsStream("shopserver/" + name);
            if (in == null) {
                File file = new File(System.getProperty("user.dir"), "stubs/shopserver/" + name);
                if (!file.isFile()) {
                    throw new IllegalStateException("Seed file " + name + " is neither on the class path"
                            + " (shopserver/" + name + ") nor at " + file);
                }
                in = new FileInputStream(file);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
