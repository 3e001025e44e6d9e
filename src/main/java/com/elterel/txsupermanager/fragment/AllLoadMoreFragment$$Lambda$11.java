package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Action1 that captures an int when created and passes it, with each emitted List, to
 * _lambda$queryEmergency$10. The int stays fixed for this instance's lifetime.
 */
final class AllLoadMoreFragment$$Lambda$11 implements Action1 {
    private final AllLoadMoreFragment arg$1;
    private final int arg$2;

    private AllLoadMoreFragment$$Lambda$11(AllLoadMoreFragment allLoadMoreFragment, int i) {
        this.arg$1 = allLoadMoreFragment;
        this.arg$2 = i;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$11(allLoadMoreFragment, i);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$11(allLoadMoreFragment, i);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$queryEmergency$10(this.arg$2, (List) obj);
    }
}
