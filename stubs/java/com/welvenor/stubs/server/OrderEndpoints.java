/*
 * Stand-in for the shop's HTTP server (see ShopServer): orders. Postage and deliverability, the
 * ID card, placing an order from the cart or a buy (stock, coupons, points, balance and pay
 * password are checked and taken), payment parameters, the order list and detail, cancel,
 * delete, remind, confirm receipt, logistics and comments. Order statuses: 0 unpaid, 1 paid (to
 * ship), 2 shipped, 3 received (to comment), 8 cancelled, 9 done.
 *
 * Payment and shipping happen outside the app: a test makes an order paid with Store.pay and
 * shipped with Store.ship.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Serves the order routes on top of the shared Store, and hands every route its result or a
 * Refusal through the Routes table. To place an order, the code first checks quantities, stock,
 * group teams, coupons, points and balance. Only then does it lower stock, remove cart lines, set
 * coupons to status 3 and take points and balance. An order with nothing left to pay goes straight
 * to Store.paid. Cancel gives back stock, points and balance, and confirm and comment move an
 * order from status 2 to 3 and from 3 to 9.
 */
final class OrderEndpoints extends Endpoints {

    OrderEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("order/order-api/express-fee", this::expressFee);
        routes.on("order/order-api/can-buy", this::canBuy);
        routes.on("order/order-api/get-card", r -> s.obj("id_card"));
        routes.on("order/order-api/create", this::create);
        routes.on("pay/pay-api/app", this::payInfo);
        routes.on("pay/pay-api/main-reset-order", r -> payEntity(order(r.need("main_order_id", "Order not given"))));
        routes.on("order/order-api/main-order-list", r -> s.page(views(where("orders", "status", r.str("status"))), r));
        routes.on("order/order-api/main-order-info", r -> view(order(r.need("main_order_id", "Order not given"))));
        routes.on("order/order-api/main-cancel", this::cancel);
        routes.on("order/order-api/main-delete", r -> {
            JsonObject order = order(r.need("main_order_id", "Order not given"));
            int status = (int) Store.num(order, "status");
            if (status != 8 && status != 9 && status != 3 && !"2".equals(teamStatus(order))) {
                throw new Refusal("This order cannot be deleted");
            }
            s.remove("orders", "main_order_id", Store.str(order, "main_order_id"));
            return null;
        });
        routes.on("order/order-api/remind", r -> {
            JsonObject order = s.find("orders", "order_id", r.need("order_id", "Order not given"), "Order");
            if (Store.num(order, "status") != 1) {
                throw new Refusal("Only a paid order waiting for shipment can be reminded");
            }
            order.addProperty("remind_time", s.now());
            return null;
        });
        routes.on("order/order-api/confirm", r -> {
            JsonObject order = s.find("orders", "order_id", r.need("order_id", "Order not given"), "Order");
            if (Store.num(order, "status") != 2) {
                throw new Refusal("Only a shipped order can be received");
            }
            Store.setStatus(order, 3);
            return null;
        });
        routes.on("order/order-api/logistics", r -> {
            JsonObject order = s.find("orders", "order_no", r.need("order_no", "Order not given"), "Order");
            if (!order.has("logistics")) {
                throw new Refusal("This order has not been shipped");
            }
            return order.get("logistics");
        });
        routes.on("item/me-commet-api/create", this::comment);
    }

    JsonObject order(String mainOrderId) {
        return s.find("orders", "main_order_id", mainOrderId, "Order");
    }

    /** Goods lines of a request body: each section's item_data, or item_list entries. */
    private JsonArray lines(JsonObject body) {
        JsonArray lines = new JsonArray();
        if (body != null && body.has("sections")) {
            for (JsonElement section : body.getAsJsonArray("sections")) {
                lines.addAll(section.getAsJsonObject().getAsJsonArray("item_data"));
            }
        }
        return lines;
    }

    /** The postage of each store in the request: the store's postage unless its goods reach its free-postage sum. */
    private JsonElement expressFee(Request r) {
        address(r.body == null ? r.str("address_id") : Store.str(r.body, "address_id"));
        JsonArray items = r.body != null && r.body.has("item_list") ? r.body.getAsJsonArray("item_list") : new JsonArray();
        JsonObject sums = new JsonObject();
        for (JsonElement e : items) {
            JsonObject line = e.isJsonObject() ? e.getAsJsonObject() : obj("item_id", e.getAsString(), "num", 1);
            JsonObject goods = goods(Store.str(line, "item_id"));
            String shopId = Store.str(goods, "shop_id");
            double num = Math.max(1, Store.num(line, "num"));
            // A group goods (activity type 2; the app orders it as a group) is priced as create prices it: the groupon price.
            JsonObject groupGoods = Store.num(goods, "activity_type") == 2 ? s.findOrNull("groupon_goods", "item_id", Store.str(goods, "item_id")) : null;
            double price = groupGoods != null ? Store.num(groupGoods, "price")
                    : line.has("ivid") ? Store.num(sku(goods, Store.str(line, "ivid")), "price") : Store.num(goods, "price");
            sums.addProperty(shopId, (sums.has(shopId) ? sums.get(shopId).getAsDouble() : 0) + price * num);
        }
        JsonArray out = new JsonArray();
        for (String shopId : sums.keySet()) {
            out.add(obj("shop_id", shopId, "express", Store.money(postage(shopId, sums.get(shopId).getAsDouble()))));
        }
        return out;
    }

    private double postage(String shopId, double sum) {
        JsonObject store = shop(shopId);
        double free = Store.num(store, "free_postage");
        return free > 0 && sum >= free ? 0 : Store.num(store, "postage");
    }

    /** Whether each goods can be sent to the address: goods list the provinces they are not sent to. */
    private JsonElement canBuy(Request r) {
        JsonObject address = address(r.need("address_id", "Please choose the address"));
        JsonArray out = new JsonArray();
        for (String itemId : r.values("item_list")) {
            JsonObject goods = goods(itemId);
            JsonArray excluded = goods.getAsJsonArray("no_delivery");
            boolean ok = excluded == null || !excluded.contains(address.get("p_id"));
            out.add(obj("item_id", itemId, "is_buy", ok ? 1 : 0));
        }
        return out;
    }

    private JsonObject address(String maid) {
        if (maid == null || maid.isEmpty()) {
            throw new Refusal("Please choose the address");
        }
        return s.find("addresses", "maid", maid, "Address");
    }

    /**
     * Places an order from a FillOrderEntity body. Everything is checked before anything is taken,
     * so a refused order leaves stock, cart, coupons, points and balance as they were.
     */
    private JsonElement create(Request r) {
        JsonObject body = r.body;
        if (body == null) {
            throw new Refusal("No order");
        }
        JsonObject address = address(Store.str(body, "address_id"));
        JsonArray sections = body.has("sections") ? body.getAsJsonArray("sections") : new JsonArray();
        if (lines(body).size() == 0) {
            throw new Refusal("No goods in the order");
        }
        JsonObject user = user();
        double score = Store.num(body, "pay_score");
        if (score > Store.num(user, "coin")) {
            throw new Refusal("Not enough points");
        }
        double balance = Store.num(body, "pay_amount");
        if (balance > 0) {
            checkPayPassword(Store.str(body, "password"));
            if (balance > Store.num(s.obj("vip_info"), "balance")) {
                throw new Refusal("Not enough balance");
            }
        }
        // Check goods and coupons first.
        String teamId = null;
        boolean group = "9".equals(Store.str(body, "order_type"));
        for (JsonElement e : lines(body)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = goods(Store.str(line, "item_id"));
            int num = (int) Store.num(line, "num");
            if (num < 1) {
                throw new Refusal("The quantity must be at least 1");
            }
            if (num > Store.num(sku(goods, Store.str(line, "ivid")), "stock")) {
                throw new Refusal("Not enough stock of " + Store.str(goods, "title"));
            }
            if (line.has("group_team_id") && !line.get("group_team_id").isJsonNull()) {
                teamId = Store.str(line, "group_team_id");
            }
            if (teamId != null && !teamId.isEmpty()) {
                JsonObject team = s.find("groupon_teams", "group_team_id", teamId, "Group");
                if (team.getAsJsonArray("members").contains(user.get("uid"))) {
                    throw new Refusal(30004, "You have already joined this group");
                }
                if (Store.num(team, "left_number") <= 0) {
                    throw new Refusal("This group is full");
                }
            }
        }
        JsonArray couponIds = new JsonArray();
        if (body.has("p_cuid") && !body.get("p_cuid").isJsonNull()) {
            couponIds.add(body.get("p_cuid"));
        }
        for (JsonElement section : sections) {
            JsonElement cuid = section.getAsJsonObject().get("cuid");
            if (cuid != null && !cuid.isJsonNull()) {
                couponIds.add(cuid);
            }
        }
        for (JsonElement id : couponIds) {
            if (Store.num(s.find("my_coupons", "cu_id", id.getAsString(), "Coupon"), "status") != 1) {
                throw new Refusal("This coupon cannot be used");
            }
        }
        // Then build the order and take what it uses.
        String id = s.nextId();
        JsonArray subOrders = new JsonArray();
        JsonArray allSkus = new JsonArray();
        double goodsAmount = 0;
        double freight = 0;
        int count = 0;
        // The order's invoice: the first a shop asked for.
        JsonElement invoice = null;
        for (JsonElement section : sections) {
            JsonObject sec = section.getAsJsonObject();
            JsonArray skus = new JsonArray();
            String shopId = null;
            double sum = 0;
            for (JsonElement e : sec.getAsJsonArray("item_data")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject goods = goods(Store.str(line, "item_id"));
                JsonObject sku = sku(goods, Store.str(line, "ivid"));
                int num = (int) Store.num(line, "num");
                shopId = Store.str(goods, "shop_id");
                sku.addProperty("stock", (int) Store.num(sku, "stock") - num);
                goods.addProperty("deal_num", (int) Store.num(goods, "deal_num") + num);
                if (line.has("cart_id") && !line.get("cart_id").isJsonNull()) {
                    s.remove("cart", "cart_id", Store.str(line, "cart_id"));
                }
                // A group order pays the groupon price.
                JsonObject groupGoods = group ? s.findOrNull("groupon_goods", "item_id", Store.str(goods, "item_id")) : null;
                double price = Store.num(groupGoods != null ? groupGoods : sku, "price");
                sum += price * num;
                count += num;
                JsonObject orderSku = obj("id", s.nextId(), "item_id", goods.get("item_id"), "ivid", sku.get("ivid"),
                        "spu_name", goods.get("title"), "img_url", goods.get("img_url"), "value_names", sku.get("value_names"),
                        "sku_price", Store.money(price), "num", num, "sub_total", Store.money(price * num),
                        "item_type", goods.get("item_type"), "status", 0, "shop_id", shopId);
                skus.add(orderSku);
                allSkus.add(orderSku);
            }
            double fee = postage(shopId, sum);
            goodsAmount += sum;
            freight += fee;
            subOrders.add(obj("order_id", s.nextId(), "order_no", "SN" + id, "shop_id", shopId, "shop", shop(shopId), Store.LINES, skus,
                    "remark", sec.get("remark"), "invoice", sec.get("invoice"), "freight", Store.money(fee),
                    "amount", Store.money(sum + fee)));
            if (invoice == null || invoice.isJsonNull()) {
                invoice = sec.get("invoice");
            }
        }
        double couponAmount = 0;
        for (JsonElement cuid : couponIds) {
            JsonObject coupon = s.find("my_coupons", "cu_id", cuid.getAsString(), "Coupon");
            coupon.addProperty("status", 3);
            couponAmount += Store.num(coupon, "discount_num");
        }
        user.addProperty("coin", (int) (Store.num(user, "coin") - score));
        JsonObject vip = s.obj("vip_info");
        vip.addProperty("balance", Store.money(Store.num(vip, "balance") - balance));
        double total = goodsAmount + freight - couponAmount - score / 1000;
        double toPay = Math.max(0, total - balance);
        JsonObject order = obj("id", id, "main_order_id", id, "order_id", id, "order_no", "SN" + id,
                "pay_order_no", toPay > 0 ? "PAY" + id : null, "status", toPay > 0 ? 0 : 1,
                "create_time", s.now(), "address", address.deepCopy(), Store.SUB_ORDERS, subOrders, "goods", allSkus,
                "goods_num", count, "goods_amount", Store.money(goodsAmount),
                "order_logistics_freight", Store.money(freight), "order_coupon_amount", Store.money(couponAmount),
                "order_pay_score", (int) score, "order_pay_amount", Store.money(balance),
                "order_amount", Store.money(toPay), "card_name", body.get("card_name"), "card_no", body.get("card_no"),
                "order_type", group ? 9 : 0, "pay_channel", null, "last_pay_channel", null, "invoice", invoice);
        if (group) {
            order.addProperty("group_team_id", joinTeam(teamId, allSkus.get(0).getAsJsonObject()));
        }
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(s.list("orders"));
        s.db.add("orders", orders);
        if (toPay == 0) {
            s.paid(order);
        }
        return payEntity(order);
    }

    /** Joins the team (or opens one with the user as its head); the team's info goes on the order lines. */
    private String joinTeam(String teamId, JsonObject orderSku) {
        JsonObject user = user();
        JsonObject team;
        if (teamId == null || teamId.isEmpty()) {
            JsonObject groupGoods = s.findOrNull("groupon_goods", "item_id", Store.str(orderSku, "item_id"));
            int size = groupGoods == null ? 2 : (int) Store.num(groupGoods, "number");
            team = obj("group_team_id", s.nextId(), "item_id", orderSku.get("item_id"), "uid", user.get("uid"),
                    "head_url", user.get("head_url"),
                    "nickname", user.get("nickname"), "number", size, "now_number", 0, "left_number", size,
                    "status", 0, "start_time", s.now(), "end_time", s.later(24), "members", new JsonArray());
            s.list("groupon_teams").add(team);
        } else {
            team = s.find("groupon_teams", "group_team_id", teamId, "Group");
        }
        team.getAsJsonArray("members").add(user.get("uid"));
        return Store.str(team, "group_team_id");
    }

    private String teamStatus(JsonObject order) {
        JsonObject team = s.findOrNull("groupon_teams", "group_team_id", Store.str(order, "group_team_id"));
        return team == null ? null : Store.str(team, "status");
    }

    JsonObject payEntity(JsonObject order) {
        JsonObject team = s.findOrNull("groupon_teams", "group_team_id", Store.str(order, "group_team_id"));
        return obj("goods_name", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("spu_name"),
                "second", team == null ? 0 : teamView(team).get("second"), "main_order_id", order.get("main_order_id"), "order_id", order.get("order_id"),
                "order_no", order.get("order_no"), "pay_order_no", order.get("pay_order_no"),
                "amount", order.get("order_amount"), "last_pay_channel", order.get("last_pay_channel"),
                "group_team_id", order.get("group_team_id"), "status", order.get("status"));
    }

    /** The payment parameters of an unpaid order: WeChat's for channel "WeChat", else Alipay's order string. */
    private JsonElement payInfo(Request r) {
        String payNo = r.need("order_id", "Order not given");
        JsonObject order = s.find("orders", "pay_order_no", payNo, "Order");
        if (Store.num(order, "status") != 0) {
            throw new Refusal("This order is not waiting for payment");
        }
        String channel = r.need("channel", "Please choose the payment");
        order.addProperty("last_pay_channel", channel);
        if ("WeChat".equalsIgnoreCase(channel)) {
            JsonObject platform = s.obj("platform");
            // In this stub, prepayid is just the pay number with "wx" before it, and sign is the
            // hex of the Java hash code of the pay number and channel. WeChat Pay's app payment
            // instead expects a prepay id returned by its own order call and a sign made over
            // these parameters with the merchant's key, so its SDK would not accept these values.
            return obj("appid", platform.get("wechat_app_id"), "partnerid", platform.get("wechat_partner_id"),
                    "prepayid", "wx" + payNo, "noncestr", Long.toHexString(s.random.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", Integer.toHexString((payNo + channel).hashCode()));
        }
        // Alipay's app payment order string also carries fields such as method and biz_content and
        // a sign over them. This stub's string holds only the app id, the trade number and the
        // amount.
        return text("app_id=" + Store.str(s.obj("platform"), "alipay_app_id") + "&out_trade_no=" + payNo
                + "&total_amount=" + Store.str(order, "order_amount"));
    }

    /** Unpaid or paid-not-shipped orders may be cancelled; what they took is given back. */
    private JsonElement cancel(Request r) {
        JsonObject order = order(r.need("main_order_id", "Order not given"));
        int status = (int) Store.num(order, "status");
        if (status != 0 && status != 1) {
            throw new Refusal("This order cannot be cancelled");
        }
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = s.findOrNull("goods", "item_id", Store.str(line, "item_id"));
            if (goods != null) {
                JsonObject sku = sku(goods, Store.str(line, "ivid"));
                sku.addProperty("stock", (int) (Store.num(sku, "stock") + Store.num(line, "num")));
            }
        }
        JsonObject user = user();
        user.addProperty("coin", (int) (Store.num(user, "coin") + Store.num(order, "order_pay_score")));
        JsonObject vip = s.obj("vip_info");
        vip.addProperty("balance", Store.money(Store.num(vip, "balance") + Store.num(order, "order_pay_amount")));
        Store.setStatus(order, 8);
        return null;
    }

    /** Comments on a received order's lines (MuchCommentEntity body); the order is then done. */
    private JsonElement comment(Request r) {
        JsonObject body = r.body;
        String orderId = body == null ? null : Store.str(body, "order_id");
        JsonObject order = s.find("orders", "order_id", orderId, "Order");
        if (Store.num(order, "status") != 3) {
            throw new Refusal("Only a received order can be commented");
        }
        JsonArray items = body.getAsJsonArray("list");
        if (items == null || items.size() == 0) {
            throw new Refusal("Nothing to comment");
        }
        JsonObject user = user();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String content = Store.str(item, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new Refusal("Please enter the comment");
            }
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = null;
            for (JsonElement line : order.getAsJsonArray("goods")) {
                if (Store.str(line.getAsJsonObject(), "id").equals(Store.str(item, "order_sku_id"))) {
                    sku = line.getAsJsonObject();
                }
            }
            if (sku == null) {
                throw new Refusal("Goods not in this order");
            }
            JsonArray images = item.has("imgs") && item.get("imgs").isJsonArray() ? item.getAsJsonArray("imgs") : new JsonArray();
            JsonArray comments = new JsonArray();
            comments.add(obj("commet_id", s.nextId(), "item_id", sku.get("item_id"), "content", item.get("content"),
                    "level", item.has("level") ? item.get("level") : text("5"), "meCommetImgs", images,
                    "create_time", s.now(), "value_names", sku.get("value_names"),
                    "u", obj("nickname", user.get("nickname"), "head_url", user.get("head_url"))));
            comments.addAll(s.list("comments"));
            s.db.add("comments", comments);
        }
        Store.setStatus(order, 9);
        return null;
    }
}
