package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Captures the fragment and an int at creation. Every List emitted later is delivered to
 * _lambda$queryLeave$16 together with that same int value.
 */
final class AllLoadMoreFragment$$Lambda$17 implements Action1 {
    private final AllLoadMoreFragment arg$1;
    private final int arg$2;

    private AllLoadMoreFragment$$Lambda$17(AllLoadMoreFragment allLoadMoreFragment, int i) {
        this.arg$1 = allLoadMoreFragment;
        this.arg$2 = i;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$17(allLoadMoreFragment, i);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$17(allLoadMoreFragment, i);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$queryLeave$16(this.arg$2, (List) obj);
    }
}
