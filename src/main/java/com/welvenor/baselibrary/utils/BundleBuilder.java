/*
 * Fills one Bundle through chained put calls, choosing the typed Bundle method by the value's
 * runtime class. build returns that same Bundle, so later puts still change it.
 */
package com.welvenor.baselibrary.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds a Bundle in one expression; each value keeps its type (a String is read back with
 * getString, an int with getInt...).
 */
public class BundleBuilder {

    private final Bundle bundle = new Bundle();

    public BundleBuilder put(String key, Object value) {
        put(bundle, key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundle putAndBuild(String key, Object value) {
        return put(key, value).build();
    }

    public Bundle build() {
        return bundle;
    }

    static void put(Bundle bundle, String key, Object value) {
        // A null value is stored with putString, so getString on that key returns null.
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Any other value is kept only as its toString text.
            bundle.putString(key, value.toString());
        }
    }
}
