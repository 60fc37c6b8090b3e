package com.welvenor.sharemall.data.entity;

public class BannerJumpEntity {
}
