/*
 * Stand-in for the shop's HTTP server (see ShopServer): content and common services. Articles and
 * their classes, agreements, regions, platform info, contacts, and file upload (the file is kept
 * and served back at /files/<name>).
 */
package com.welvenor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

final class ContentEndpoints extends Endpoints {

    ContentEndpoints(Store s) {
        super(s);
    }

    @Override
    void register(ShopServer.Routes routes) {
        routes.on("common/agreement", r -> s.find("agreements", "type", r.need("type", "Agreement not given"), "Agreement"));
        routes.on("common/city", r -> s.list("cities"));
        routes.on("common/platform", r -> s.obj("platform"));
        routes.on("common/upload", this::upload);
        routes.on("article/article-api/classes", r -> where("article_classes", "parent_id", r.str("parent_id")));
        routes.on("article/article-api/index", r -> {
            List<String> types = r.values("type");
            JsonArray out = new JsonArray();
            for (JsonElement e : where("articles", "class_id", r.str("class_id"))) {
                if (types.isEmpty() || types.contains(Store.str(e.getAsJsonObject(), "type"))) {
                    out.add(e);
                }
            }
            return s.page(out, r);
        });
        routes.on("article/article-api/by-type", r -> {
            JsonArray articles = where("articles", "type", r.need("type", "Type not given"));
            if (articles.size() == 0) {
                throw new Refusal("Article not found");
            }
            return articles.get(0);
        });
        routes.on("contacts/contacts-api/index", r -> s.page(s.list("contacts"), r));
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
