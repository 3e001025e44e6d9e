package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class AllLoadMoreFragment$$Lambda$14 implements Action1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$14(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$14(allLoadMoreFragment);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$14(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // No int is captured here, so _lambda$queryEmergencyWithType$13 receives only the List. An
        // item that is not a List throws ClassCastException.
        this.arg$1._lambda$queryEmergencyWithType$13((List) obj);
    }
}
