/*
 * Stand-in for the shop's HTTP server (see ShopServer): content and common services. Articles and
 * their classes, agreements, regions, platform info, contacts, and file upload (the file is kept
 * and served back at /files/<name>).
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ContentEndpoints extends Endpoints {

    ContentEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("content/agreement-api/info", r -> s.find("agreements", "type", r.need("type", "Agreement not given"), "Agreement"));
        routes.on("content/banner-api/index", r -> s.all(where("banners", "position", r.need("position", "Position not given"))));
        routes.on("region/region-api/index", r -> s.list("cities"));
        routes.on("member/platform-api/info", r -> s.obj("platform"));
        routes.on("file/file-api/upload", this::upload);
        routes.on("article/article-class-api/index", r -> s.all(where("article_classes", "parent_id", r.str("pid"))));
        routes.on("article/article-api/index", r -> s.page(where("articles", "class_id", r.str("class_id")), r));
        routes.on("article/article-api/time-list", this::assetMessages);
        routes.on("article/article-api/read-type", r -> {
            for (JsonElement e : where("asset_messages", "type", r.need("type", "Type not given"))) {
                e.getAsJsonObject().addProperty("is_read", 1);
            }
            return null;
        });
        routes.on("chat/contacts-api/index", r -> s.page(s.list("contacts"), r));
    }

    /** Asset messages of the asked types, newest first, grouped by day (time) and paged by day. */
    private JsonElement assetMessages(Request r) {
        List<String> types = r.values("type_arr");
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonElement e : s.list("asset_messages")) {
            JsonObject message = e.getAsJsonObject();
            if (!types.isEmpty() && !types.contains(Store.str(message, "type"))) {
                continue;
            }
            String date = Store.str(message, "create_time").substring(0, 10);
            if (day == null || !date.equals(Store.str(day, "time"))) {
                day = obj("time", date, "list", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("list").add(message);
        }
        return s.page(days, r);
    }

    /** Keeps each uploaded file and answers the URL it is served at. */
    private JsonElement upload(Request r) {
        if (r.uploads.isEmpty()) {
            throw new Refusal("No file");
        }
        String url = null;
        for (Request.Upload upload : r.uploads) {
            String name = upload.fileName;
            String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
            String key = s.nextId() + ext;
            s.files.put(key, upload);
            url = s.url("/files/" + key);
        }
        return obj("url", url);
    }
}
