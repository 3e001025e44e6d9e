package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Action1 whose int is fixed when lambdaFactory$ runs. Each List then goes with that int to
 * _lambda$queryClassWorkAll$1 on the captured fragment.
 */
final class AllLoadMoreFragment$$Lambda$2 implements Action1 {
    private final AllLoadMoreFragment arg$1;
    private final int arg$2;

    private AllLoadMoreFragment$$Lambda$2(AllLoadMoreFragment allLoadMoreFragment, int i) {
        this.arg$1 = allLoadMoreFragment;
        this.arg$2 = i;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$2(allLoadMoreFragment, i);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$2(allLoadMoreFragment, i);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$queryClassWorkAll$1(this.arg$2, (List) obj);
    }
}
