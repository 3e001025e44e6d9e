package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class AllLoadMoreFragment$$Lambda$3 implements Action1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$3(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$3(allLoadMoreFragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$3(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item that is not a Throwable fails the cast with ClassCastException before
        // _lambda$queryClassWorkAll$2 runs on the fragment.
        this.arg$1._lambda$queryClassWorkAll$2((Throwable) obj);
    }
}
