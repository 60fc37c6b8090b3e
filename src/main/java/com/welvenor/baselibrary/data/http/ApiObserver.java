package com.welvenor.baselibrary.data.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: onNext hands the answer to {@link #onSuccess}; a failure is turned into
 * an {@link ApiException} and handed to {@link #onError(ApiException)}, which calls
 * {@link #onFail}. As in RxJava, onComplete does not follow a failure.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handle(e));
    }

    protected void onError(ApiException ex) {
        onFail(ex);
    }

    protected void onFail(ApiException e) {
    }
}
