package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Error callback that forwards the Throwable to the fragment's handleHomeworkError.
 */
final class HandleHomeworkError implements Action1 {
    /**
     * Holding this reference keeps the fragment reachable while the action lives.
     */
    private final AllLoadMoreFragment fragment;

    private HandleHomeworkError(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 get(AllLoadMoreFragment fragment) {
        return new HandleHomeworkError(fragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new HandleHomeworkError(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        fragment.handleHomeworkError((Throwable) o);
    }
}
