package com.welvenor.baselibrary.data.http;

/**
 * The API services under the name some screens use; made by {@link ApiClient}.
 */
public class RetrofitApiFactory {

    public static <T> T create(Class<T> service) {
        return ApiClient.create(service);
    }

    public static <T> T createApi(Class<T> service) {
        return ApiClient.create(service);
    }
}
