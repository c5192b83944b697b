/*
 * App-wide bus of string commands on one PublishSubject, delivered to subscribers on the main
 * thread.
 */
package com.dallavex.frame.mylibrary.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class RxBusHelper {
    /**
     * A PublishSubject keeps no history, so subscribers receive only the events posted after they
     * subscribe.
     */
    private static final PublishSubject<SuccessBean> BUS = PublishSubject.create();

    public static void post(String command) {
        BUS.onNext(new SuccessBean(command));
    }

    public static Observable<SuccessBean> toMainThread() {
        return BUS.observeOn(AndroidSchedulers.mainThread());
    }
}
