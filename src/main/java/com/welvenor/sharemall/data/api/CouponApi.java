package com.welvenor.sharemall.data.api;

public interface CouponApi {
}
