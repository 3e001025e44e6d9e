package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Passes each emitted String to requestClassWork on the captured fragment and emits its result.
 */
final class RequestClassWork implements Func1 {
    private final AllLoadMoreFragment fragment;

    private RequestClassWork(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Func1 get(AllLoadMoreFragment fragment) {
        return new RequestClassWork(fragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new RequestClassWork(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Items that are not Strings throw ClassCastException here.
        return fragment.requestClassWork((String) o);
    }
}
