/*
 * Wraps any failed request in one exception holding a numeric code and a message for the user.
 * handle tests the thrown type in a fixed order and picks one of four local codes or, for an HTTP
 * error, the response's status code. All the message getters return the same text.
 */
package com.welvenor.baselibrary.data.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request, with the message shown to the user. {@link #handle(Throwable)} turns what the
 * network stack throws into one.
 */
public class ApiException extends Exception {

    /**
     * Local codes have four digits, so they stay apart from the three-digit HTTP status codes that
     * handle also stores in code.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static final String MSG_NETWORK = "网络连接失败，请检查网络";
    public static final String MSG_TIMEOUT = "网络连接超时，请稍后重试";
    public static final String MSG_PARSE = "数据解析错误";
    public static final String MSG_HTTP = "服务器错误";
    public static final String MSG_UNKNOWN = "未知错误";

    private final int code;

    private final String errorMessage;

    public ApiException(Throwable cause, int code, String errorMessage) {
        super(errorMessage, cause);
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public static ApiException handle(Throwable e) {
        // An already wrapped exception passes through unchanged, so handling it twice keeps the
        // first code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // For a 404 response, code becomes 404 and the message is MSG_HTTP followed by
            // "(404)".
            int httpCode = ((HttpException) e).code();
            return new ApiException(e, httpCode, MSG_HTTP + "(" + httpCode + ")");
        }
        // MalformedJsonException is an IOException, so this check must come before the network
        // check below, or parse errors would be reported as network failures.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new ApiException(e, PARSE_ERROR, MSG_PARSE);
        }
        // SocketTimeoutException is also an IOException, and testing it first is what keeps
        // timeouts apart from other network failures.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, MSG_TIMEOUT);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, MSG_NETWORK);
        }
        return new ApiException(e, UNKNOWN, MSG_UNKNOWN);
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMsg() {
        return errorMessage;
    }

    public String getErrMsg() {
        return errorMessage;
    }

    public String getMsg() {
        return errorMessage;
    }

    public String getDisplayMessage() {
        return errorMessage;
    }
}
