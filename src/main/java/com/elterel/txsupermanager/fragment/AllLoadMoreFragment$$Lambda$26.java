package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Action1 that casts each item to Throwable and forwards it to _lambda$querySurvey$23. Each
 * factory call makes a fresh instance and fragment reference.
 */
final class AllLoadMoreFragment$$Lambda$26 implements Action1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$26(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$26(allLoadMoreFragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$26(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$querySurvey$23((Throwable) obj);
    }
}
