package com.welvenor.sharemall.data.manager;

public class ShareMallManager {
}
