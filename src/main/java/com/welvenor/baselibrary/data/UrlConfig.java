package com.welvenor.baselibrary.data;

/**
 * The server's addresses. PORT and BASE_URL are the one setting for where the app finds its shop
 * server (on this machine); every other address is derived from BASE_URL.
 */
public class UrlConfig {

    /** Port of the shop server on this machine. */
    public static final int PORT = 18321;

    /** Base URL of every API call (Retrofit base, ends with "/"). */
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    public static final String baseUrl = BASE_URL;

    /** Base of the web pages that the screens load, followed by a path the server returns. */
    public static final String WEB_BASE_URL = BASE_URL;

    /** Base of the agreement pages, followed by the agreement's param. */
    public static final String agreementBaseUrl = BASE_URL;

    /** Shared link of a goods' material page, followed by the goods id. */
    public static final String SHARE_URL = WEB_BASE_URL + "share/material?id=";

    /** Shared link of a goods' detail page, followed by the item id. */
    public static final String SHARE_GOODS_URL = WEB_BASE_URL + "share/goods?item_id=";
}
