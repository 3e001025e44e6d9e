package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Func1 holding its fragment for as long as it lives. Each String goes to
 * _lambda$queryEmergencyWithType$12, whose result is returned as the mapped value.
 */
final class AllLoadMoreFragment$$Lambda$13 implements Func1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$13(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Func1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$13(allLoadMoreFragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$13(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$queryEmergencyWithType$12((String) obj);
    }
}
