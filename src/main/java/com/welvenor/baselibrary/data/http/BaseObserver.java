package com.welvenor.baselibrary.data.http;

/**
 * The request observer under the name some screens use: the same as {@link ApiObserver}.
 */
public abstract class BaseObserver<T> extends ApiObserver<T> {
}
