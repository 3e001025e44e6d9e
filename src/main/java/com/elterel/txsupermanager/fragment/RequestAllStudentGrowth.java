package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Passes each emitted String to requestAllStudentGrowth on the captured fragment and emits its
 * result.
 */
final class RequestAllStudentGrowth implements Func1 {
    private final AllLoadMoreFragment fragment;

    private RequestAllStudentGrowth(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Func1 get(AllLoadMoreFragment fragment) {
        return new RequestAllStudentGrowth(fragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new RequestAllStudentGrowth(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A null item passes the cast unchanged; any other non-String throws ClassCastException.
        return fragment.requestAllStudentGrowth((String) o);
    }
}
