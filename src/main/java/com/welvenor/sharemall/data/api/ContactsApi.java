package com.welvenor.sharemall.data.api;

public interface ContactsApi {
}
