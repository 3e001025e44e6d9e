package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AllLoadMoreFragment$$Lambda$18 implements Action1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$18(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$18(allLoadMoreFragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$18(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Casts to Throwable before delegating, so an item that is not a Throwable raises
        // ClassCastException here and _lambda$queryLeave$17 on the fragment is never reached.
        this.arg$1._lambda$queryLeave$17((Throwable) obj);
    }
}
