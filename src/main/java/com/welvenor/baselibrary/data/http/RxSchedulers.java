package com.welvenor.baselibrary.data.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread. The screens call
 * it under several names; all give the same transformer.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return ioToMain();
    }

    public static <T> ObservableTransformer<T, T> compose() {
        return ioToMain();
    }

    public static <T> ObservableTransformer<T, T> io() {
        return ioToMain();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return ioToMain();
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return ioToMain();
    }
}
