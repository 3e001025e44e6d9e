package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Error callback that forwards the Throwable to the fragment's handleClassWorkError.
 */
final class HandleClassWorkError implements Action1 {
    /**
     * Holding this reference keeps the fragment reachable while the action lives.
     */
    private final AllLoadMoreFragment fragment;

    private HandleClassWorkError(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 get(AllLoadMoreFragment fragment) {
        return new HandleClassWorkError(fragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new HandleClassWorkError(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        fragment.handleClassWorkError((Throwable) o);
    }
}
