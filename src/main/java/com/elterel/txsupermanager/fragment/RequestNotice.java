package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Passes each emitted String to the fragment's requestNotice and emits whatever it returns.
 */
final class RequestNotice implements Func1 {
    private final AllLoadMoreFragment fragment;

    private RequestNotice(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Func1 get(AllLoadMoreFragment fragment) {
        return new RequestNotice(fragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new RequestNotice(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Items that are not Strings throw ClassCastException here.
        return fragment.requestNotice((String) o);
    }
}
