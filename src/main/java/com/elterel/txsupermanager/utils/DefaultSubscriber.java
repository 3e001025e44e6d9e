/*
 * Base RxJava subscriber that ignores values, logs errors and calls the stopRefresh hook on either
 * terminal event. Subclasses override onNext and stopRefresh and may use the stored context.
 */
package com.elterel.txsupermanager.utils;

import android.content.Context;

import com.socks.library.KLog;

import rx.Subscriber;

public class DefaultSubscriber<T> extends Subscriber<T> {

    protected Context context;

    public DefaultSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        stopRefresh();
    }

    @Override
    public void onError(Throwable e) {
        KLog.e(e.toString());
        stopRefresh();
    }

    @Override
    public void onNext(T t) {
    }

    public void stopRefresh() {
    }
}
