package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Error callback that forwards the Throwable to the fragment's handleNoticeError.
 */
final class HandleNoticeError implements Action1 {
    /**
     * This strong reference keeps the fragment reachable while the subscription holds this action.
     */
    private final AllLoadMoreFragment fragment;

    private HandleNoticeError(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 get(AllLoadMoreFragment fragment) {
        return new HandleNoticeError(fragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new HandleNoticeError(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        fragment.handleNoticeError((Throwable) o);
    }
}
