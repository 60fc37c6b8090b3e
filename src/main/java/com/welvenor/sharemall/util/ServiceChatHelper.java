package com.welvenor.sharemall.util;

public class ServiceChatHelper {
}
