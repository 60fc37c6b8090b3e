/*
 * Builds one shared Retrofit on first use and makes every service interface from it; create,
 * createApi and getService are the same call. The OkHttp client uses a 15-second connect timeout
 * and 20-second read and write timeouts. Its single interceptor reads TokenCache on every request,
 * so a token saved or cleared later applies to the next call without rebuilding the client. Bodies
 * are parsed by Gson into BaseData and returned as RxJava 2 Observables.
 */
package com.welvenor.baselibrary.data.http;

import android.text.TextUtils;

import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.cache.TokenCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API services: one Retrofit on {@link UrlConfig#BASE_URL} with Gson and RxJava 2. Each
 * request carries the cached token in the "token" header while the user is logged in.
 */
public class ApiClient {

    /**
     * Built once and never replaced, so the base URL and timeouts stay fixed for the life of the
     * process.
     */
    private static Retrofit retrofit;

    /**
     * Synchronized so that two threads asking at the same time do not each build a client.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // TokenCache.get gives an empty entity rather than null when nobody is
                        // logged in, so only getToken's result can be null here.
                        String token = TokenCache.get().getToken();
                        // A token header the request already carries is kept. A null or empty
                        // token, for example after TokenCache.clear, adds no header.
                        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(UrlConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <T> T create(Class<T> service) {
        // Retrofit builds a new proxy on each call, so a caller may keep the result and reuse it.
        return getRetrofit().create(service);
    }

    public static <T> T createApi(Class<T> service) {
        return create(service);
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }
}
