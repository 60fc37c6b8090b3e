/*
 * Stand-in for the shop's HTTP server (see ShopServer): after-sales. Applying for a refund (money
 * only, type 1, or return and refund, type 2) on an order line and changing the application, the
 * list and details, cancelling, and the return shipping. A type 1 refund's status: 1 waiting, 2 refunded, 5
 * closed. A type 2 refund's refund_status: 1 waiting, 2 refused, 3 agreed (send the goods back),
 * 4 goods sent back, 5 refunded, 6 closed (with status 5). The shop's side (agree, refuse, pay
 * back) is in the seed data.
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RefundEndpoints extends Endpoints {

    RefundEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("order/me-refund-api/run", r -> s.list("refund_reasons"));
        routes.on("order/me-refund-api/delivery", r -> s.list("logistic_companies"));
        routes.on("order/me-refund-api/postage", r -> price(r.need("id", "Order line not given")));
        routes.on("order/me-refund-api/refund-list", r -> s.page(s.list("refunds"), r));
        routes.on("order/me-refund-api/refund-details", r -> refund(r.need("refund_id", "Refund not given")));
        routes.on("order/me-refund-api/add", this::apply);
        routes.on("order/me-refund-api/cancel", r -> {
            JsonObject refund = refund(r.need("id", "Refund not given"));
            if (closed(refund)) {
                throw new Refusal("This refund is already finished");
            }
            refund.addProperty("status", 5);
            if (Store.num(refund, "type") == 2) {
                refund.addProperty("refund_status", 6);
            }
            refund.addProperty("failed_time", s.now());
            line(Store.str(refund, "order_sku_id")).addProperty("status", Store.num(refund, "sku_status"));
            return null;
        });
        routes.on("order/me-refund-api/goods-back", this::goodsBack);
        routes.on("order/me-refund-api/agree", r -> {
            JsonObject refund = refund(r.need("id", "Refund not given"));
            if (Store.num(refund, "refund_status") != 4) {
                throw new Refusal("The return shipping cannot be changed now");
            }
            shipping(r, refund);
            return null;
        });
    }

    /** A refund by its id, or the latest refund of an order line by the line's id (as order details open it). */
    JsonObject refund(String id) {
        JsonObject refund = s.findOrNull("refunds", "id", id);
        return refund != null ? refund : s.find("refunds", "order_sku_id", id, "Refund");
    }

    private static boolean closed(JsonObject refund) {
        return Store.num(refund, "status") == 5 || Store.num(refund, "refund_status") == 5
                || (Store.num(refund, "type") == 1 && Store.num(refund, "status") == 2);
    }

    /** An order line (by its id) of any order. */
    private JsonObject line(String id) {
        for (JsonElement order : s.list("orders")) {
            for (JsonElement line : order.getAsJsonObject().getAsJsonArray("goods")) {
                if (id != null && id.equals(Store.str(line.getAsJsonObject(), "id"))) {
                    return line.getAsJsonObject();
                }
            }
        }
        throw new Refusal("Order line not found");
    }

    private JsonObject orderOf(JsonObject line) {
        for (JsonElement order : s.list("orders")) {
            if (order.getAsJsonObject().getAsJsonArray("goods").contains(line)) {
                return order.getAsJsonObject();
            }
        }
        throw new Refusal("Order not found");
    }

    /** The most that can be refunded for a line: its total, with the postage while it is unshipped. */
    private JsonObject price(String lineId) {
        JsonObject line = line(lineId);
        JsonObject order = orderOf(line);
        double postage = Store.num(order, "status") == 1 ? Store.num(order, "order_logistics_freight") : 0;
        return obj("refund_price", Store.money(Store.num(line, "sub_total") + postage), "postage", Store.money(postage));
    }

    /**
     * Applies for a refund on an order line, or changes the line's application while it waits or
     * was refused. A goods state (0 not received, 1 received) makes it a return and refund (type
     * 2); without one it is a money-only refund (type 1).
     */
    private JsonElement apply(Request r) {
        JsonObject line = line(r.need("id", "Order line not given"));
        String state = r.str("state");
        if (state != null && !"0".equals(state) && !"1".equals(state)) {
            throw new Refusal("Please choose whether the goods were received");
        }
        String reason = r.need("name", "Please choose the reason");
        String amount = r.need("price_total", "Please enter the amount");
        checkAmount(amount, line);
        JsonObject refund = line.has("refund_id") ? s.findOrNull("refunds", "id", Store.str(line, "refund_id")) : null;
        if (refund != null && !closed(refund)) {
            if (Store.num(refund, "refund_status") > 2) {
                throw new Refusal("This refund cannot be changed now");
            }
        } else {
            int status = (int) Store.num(line, "status");
            if (status != 1 && status != 2 && status != 3) {
                throw new Refusal("This goods cannot be refunded now");
            }
            String id = s.nextId();
            JsonObject order = orderOf(line);
            JsonObject shop = shop(Store.str(line, "shop_id"));
            refund = obj("id", id, "refund_id", id, "refund_no", "RF" + id, "refund_num", line.get("num"),
                    "create_time", s.now(), "order_sku_id", line.get("id"), "sku_status", status,
                    "order_no", order.get("order_no"), "shop_id", shop.get("id"), "shop", shop,
                    "orderSku", single(line.deepCopy()), "goods", single(line.deepCopy()), "hints", new JsonArray(),
                    "item_img", line.get("img_url"), "spu_name", line.get("spu_name"), "sku_price", line.get("sku_price"),
                    "value_name", line.get("value_names"), "num", line.get("num"), "activity_type", line.get("activity_type"));
            JsonArray refunds = new JsonArray();
            refunds.add(refund);
            refunds.addAll(s.list("refunds"));
            s.db.add("refunds", refunds);
            // The app reads line status 3 as refunding: its after-sales button opens the refund.
            line.addProperty("status", 3);
            line.addProperty("refund_id", id);
        }
        refund.addProperty("type", state == null ? 1 : 2);
        refund.addProperty("state", state == null ? 0 : Integer.parseInt(state));
        refund.addProperty("status", 1);
        refund.addProperty("refund_status", 1);
        refund.addProperty("name", reason);
        refund.addProperty("bec_type", reason);
        refund.addProperty("remark", r.str("remark"));
        refund.addProperty("price_total", Store.money(Double.parseDouble(amount)));
        refund.add("imgs", images(r));
        refund.add("meRefundImgs", imageObjects(images(r)));
        return null;
    }

    private void checkAmount(String amount, JsonObject line) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            throw new Refusal("Wrong amount");
        }
        double max = Double.parseDouble(Store.str(price(Store.str(line, "id")), "refund_price"));
        if (value <= 0 || value > max) {
            throw new Refusal("The amount must be more than 0 and at most " + Store.money(max));
        }
    }

    /** The return shipping of an agreed return (refund_status 3), which then waits for the shop (4). */
    private JsonElement goodsBack(Request r) {
        JsonObject refund = refund(r.need("id", "Refund not given"));
        if (Store.num(refund, "refund_status") != 3) {
            throw new Refusal("The goods cannot be sent back now");
        }
        shipping(r, refund);
        refund.addProperty("refund_status", 4);
        return null;
    }

    private void shipping(Request r, JsonObject refund) {
        refund.addProperty("mail_no", r.need("mail_no", "Please enter the tracking number"));
        refund.addProperty("mail_name", r.need("mail_name", "Please choose the courier"));
        refund.addProperty("mail_code", r.str("mail_code"));
        refund.add("mail_imgs", images(r));
    }

    private static JsonArray images(Request r) {
        JsonArray images = r.array("img_urls");
        images.addAll(r.array("img_url"));
        images.addAll(r.array("imgs"));
        return images;
    }

    private static JsonArray imageObjects(JsonArray urls) {
        JsonArray out = new JsonArray();
        for (JsonElement url : urls) {
            out.add(obj("img_url", url));
        }
        return out;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
