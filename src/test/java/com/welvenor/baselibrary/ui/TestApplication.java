package com.welvenor.baselibrary.ui;

/** The base application as the tests run it. */
public class TestApplication extends MApplication {

    @Override
    protected String getBuglyAppId() {
        return "test";
    }
}
