/*
 * Tests ApiObserver end to end against a local HttpServer, through a Retrofit service with Gson
 * and RxJava2 adapters. The server answers by path: /ok returns a 200 JSON envelope, /error a 500,
 * /bad a 200 non-JSON page, and anything else "oops". run subscribes an anonymous observer that
 * records each callback as a string. The test compares those lists for success, HTTP failure,
 * parse failure and a refused connection.
 */
package com.welvenor.baselibrary.data.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.welvenor.baselibrary.data.entity.BaseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** What an ApiObserver hands on for an answer, an HTTP error, a failed connection and a bad body. */
@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {

    interface Service {
        @GET("{name}")
        Observable<BaseData<String>> get(@Path("name") String name);
    }

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back later from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /error gets a 500; every other path is 200, so /bad fails while parsing rather
            // than on status.
            int status = path.equals("/error") ? 500 : 200;
            String body = path.equals("/ok") ? "{\"errcode\":0,\"errmsg\":\"fine\",\"data\":\"x\"}"
                    : path.equals("/bad") ? "<html>not json</html>" : "oops";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent, so the client reads a complete fixed-size body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static Service service(int port) {
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + port + "/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    /** Runs the request and lists what the observer received. */
    private static List<String> run(Observable<BaseData<String>> request) {
        List<String> got = new ArrayList<>();
        // Subscribes without a scheduler and with the synchronous call adapter, so the request
        // runs on the calling thread and the list is filled when subscribe returns.
        request.subscribe(new ApiObserver<BaseData<String>>() {
            @Override
            public void onSuccess(BaseData<String> data) {
                got.add("success:" + data.getErrcode() + ":" + data.getErrmsg() + ":" + data.getData());
            }

            @Override
            protected void onFail(ApiException e) {
                got.add("fail:" + e.getCode() + ":" + e.getErrorMessage());
            }

            @Override
            public void onComplete() {
                got.add("complete");
            }
        });
        return got;
    }

    @Test
    public void failuresBecomeApiExceptionMessages() throws Exception {
        int port = server.getAddress().getPort();
        assertEquals("[success:0:fine:x, complete]", run(service(port).get("ok")).toString());
        // The HTTP failure message carries the status in brackets, MSG_HTTP followed by (500), and
        // no complete entry follows a failure.
        assertEquals("[fail:500:" + ApiException.MSG_HTTP + "(500)]", run(service(port).get("error")).toString());
        assertEquals("[fail:" + ApiException.PARSE_ERROR + ":" + ApiException.MSG_PARSE + "]",
                run(service(port).get("bad")).toString());

        // A closed port: the connection fails.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int closedPort = closed.getLocalPort();
        closed.close();
        assertEquals("[fail:" + ApiException.NETWORK_ERROR + ":" + ApiException.MSG_NETWORK + "]",
                run(service(closedPort).get("ok")).toString());
    }
}
