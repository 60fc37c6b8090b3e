package com.welvenor.sharemall.contract;

public interface ShareView {
}
