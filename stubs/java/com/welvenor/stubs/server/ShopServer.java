/*
 * Stand-in for the shop's HTTP server, which cannot be had. It runs in the app's own JVM (or the
 * Robolectric test's) on the host and port of the app's one base-URL setting (UrlConfig), answers
 * the endpoints of the app's Retrofit interfaces in the envelope the app reads
 * ({"errcode":0,"errmsg":"...","data":...}) from the seed data in stubs/shopserver/, and keeps
 * what the app writes in memory. It also serves the images the data names (/img/...), the image
 * captcha and the files the app uploads (/files/...).
 *
 * ShopServer.start() and stop() may be called any number of times; start() after stop() begins
 * again from the seed data.
 */
package com.welvenor.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvenor.baselibrary.data.UrlConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** One endpoint: reads the request and gives the envelope's data (null for none). */
    interface Endpoint {
        JsonElement answer(Request r);
    }

    /** The endpoints by path (no leading slash), filled by the endpoint families. */
    static final class Routes {
        final Map<String, Endpoint> map = new HashMap<>();

        void on(String path, Endpoint endpoint) {
            map.put(path, endpoint);
        }
    }

    /**
     * Where the running server is kept for the whole JVM: Robolectric may load this class again in
     * another class loader, whose start() must first stop the server the earlier one left bound.
     */
    private static final String RUNNING = "com.welvenor.stubs.server.ShopServer.running";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static Store store;
    private static Routes routes;

    private ShopServer() {
    }

    /** Starts the stand-in on UrlConfig's host and port with fresh seed data; does nothing when it runs. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        Object left = System.getProperties().get(RUNNING);
        if (left instanceof HttpServer) {
            ((HttpServer) left).stop(0);
        }
        URI base = URI.create(UrlConfig.BASE_URL);
        store = new Store(base.getScheme() + "://" + base.getHost() + ":" + base.getPort());
        routes = new Routes();
        new AccountEndpoints(store).register(routes);
        new UserEndpoints(store).register(routes);
        new GoodsEndpoints(store).register(routes);
        new CartEndpoints(store).register(routes);
        new OrderEndpoints(store).register(routes);
        new RefundEndpoints(store).register(routes);
        new MarketingEndpoints(store).register(routes);
        new VipEndpoints(store).register(routes);
        new ContentEndpoints(store).register(routes);
        final String basePath = base.getPath() == null ? "" : base.getPath().replaceAll("^/+|/+$", "");
        try {
            server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        } catch (IOException e) {
            throw new IllegalStateException("The shop stand-in cannot listen at " + base, e);
        }
        server.createContext("/", exchange -> handle(exchange, basePath));
        // Requests are answered side by side, as a shop server does: a slow one (an image) does
        // not hold back the others.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.getProperties().put(RUNNING, server);
    }

    /** Stops the stand-in and drops what was written; does nothing when it is not running. */
    public static void stop() {
        HttpServer running;
        synchronized (ShopServer.class) {
            if (server == null) {
                return;
            }
            running = server;
            System.getProperties().remove(RUNNING);
            server = null;
            store = null;
            routes = null;
        }
        // Outside the lock: stopping waits for a request being answered, which takes the lock.
        running.stop(0);
        ((ExecutorService) running.getExecutor()).shutdown();
    }

    /** The running stand-in's data (SMS and captcha codes, what the app wrote), or null. */
    public static synchronized Store store() {
        return store;
    }

    private static void handle(HttpExchange exchange, String basePath) throws IOException {
        Store s;
        Routes r;
        synchronized (ShopServer.class) {
            s = store;
            r = routes;
        }
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (!basePath.isEmpty() && path.startsWith(basePath + "/")) {
                path = path.substring(basePath.length() + 1);
            }
            if (s == null) {
                send(exchange, 503, "text/plain", new byte[0]);
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && serveFile(exchange, s, path)) {
                return;
            }
            Request request = new Request(path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestHeaders().getFirst("token"), exchange.getRequestBody());
            JsonObject envelope = new JsonObject();
            Endpoint endpoint = r.map.get(path);
            try {
                if (endpoint == null) {
                    throw new Refusal(404, "No such endpoint: " + path);
                }
                JsonElement data;
                synchronized (s) {
                    data = endpoint.answer(request);
                    data = data == null ? JsonNull.INSTANCE : data.deepCopy();
                }
                envelope.addProperty("errcode", 0);
                envelope.addProperty("errmsg", "success");
                envelope.add("data", data);
            } catch (Refusal refusal) {
                envelope.addProperty("errcode", refusal.code);
                envelope.addProperty("errmsg", refusal.getMessage());
                envelope.add("data", JsonNull.INSTANCE);
            }
            send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Images of the seed data, the captcha, uploaded files and plain pages the data links to. */
    private static boolean serveFile(HttpExchange exchange, Store s, String path) throws IOException {
        if (path.startsWith("page/")) {
            String html = "<html><body><h3>" + path.substring(5) + "</h3></body></html>";
            send(exchange, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", Png.tile(path));
            return true;
        }
        if (path.startsWith("captcha/")) {
            String code;
            synchronized (s) {
                code = s.imageCodes.get(path.substring(8).replace(".png", ""));
            }
            if (code == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", Png.captcha(code));
            }
            return true;
        }
        if (path.startsWith("files/")) {
            Request.Upload upload;
            synchronized (s) {
                upload = s.files.get(path.substring(6));
            }
            if (upload == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, upload.type, upload.bytes);
            }
            return true;
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
