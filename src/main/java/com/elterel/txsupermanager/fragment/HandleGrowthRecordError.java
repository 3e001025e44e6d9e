package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Error callback that forwards the Throwable to the fragment's handleGrowthRecordError.
 */
final class HandleGrowthRecordError implements Action1 {
    /**
     * Strong reference: the fragment stays reachable for as long as this action is.
     */
    private final AllLoadMoreFragment fragment;

    private HandleGrowthRecordError(AllLoadMoreFragment fragment) {
        this.fragment = fragment;
    }

    private static Action1 get(AllLoadMoreFragment fragment) {
        return new HandleGrowthRecordError(fragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment) {
        return new HandleGrowthRecordError(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        fragment.handleGrowthRecordError((Throwable) o);
    }
}
