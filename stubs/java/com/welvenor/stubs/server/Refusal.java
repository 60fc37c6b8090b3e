/*
 * Stand-in for the shop's HTTP server (see ShopServer): input the server refuses. It is answered
 * in the usual envelope with a non-zero errcode and the message as errmsg.
 */
package com.welvenor.stubs.server;

final class Refusal extends RuntimeException {

    /** The errcode of a plain refusal (wrong code, empty field, over stock ...). */
    static final int REFUSED = 1;

    final int code;

    Refusal(String message) {
        this(REFUSED, message);
    }

    Refusal(int code, String message) {
        super(message);
        this.code = code;
    }
}
