package com.renlalia.duorou.util.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared stream handling of the API calls: work on an io thread, results on the main thread.
 */
public class RxHelper {
    public static <T> Observable.Transformer<T, T> httpRusult() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
