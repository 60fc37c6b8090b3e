package com.welvenor.sharemall.data.cache;

public class LocalCache {
}
