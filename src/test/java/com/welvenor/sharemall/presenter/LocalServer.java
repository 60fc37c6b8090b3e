package com.welvenor.sharemall.presenter;

import com.sun.net.httpserver.HttpServer;
import com.welvenor.baselibrary.data.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A server on the app's base address for one test: each request's body is recorded, and the
 * answer comes from the test's function of that body.
 */
class LocalServer implements AutoCloseable {

    /**
     * Synchronized because the server's dispatcher thread adds to it while the test thread reads
     * it.
     */
    final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    LocalServer(String path, Function<String, String> answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", UrlConfig.PORT), 0);
        server.createContext("/" + path, exchange -> {
            String body = read(exchange.getRequestBody());
            bodies.add(body);
            byte[] out = answer.apply(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the character count, so answers with
            // non-ASCII text are sent whole.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    /** A form body as text, e.g. "order_id=A1&channel=ALi". */
    static String form(String body) {
        try {
            return URLDecoder.decode(body, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at the end of the body, which ends the loop.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Override
    public void close() {
        // A delay of 0 stops without waiting for exchanges still in progress.
        server.stop(0);
    }
}
