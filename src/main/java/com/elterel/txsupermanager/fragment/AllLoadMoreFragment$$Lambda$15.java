package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Action1 that casts each item to Throwable and hands it to _lambda$queryEmergencyWithType$14.
 * Each factory call creates a new instance holding its own fragment reference.
 */
final class AllLoadMoreFragment$$Lambda$15 implements Action1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$15(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$15(allLoadMoreFragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$15(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$queryEmergencyWithType$14((Throwable) obj);
    }
}
