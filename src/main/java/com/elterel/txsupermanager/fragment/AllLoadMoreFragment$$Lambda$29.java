package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Holds the fragment plus an int fixed at creation. Each emitted List is delivered with that same
 * int to _lambda$queryHonor$25.
 */
final class AllLoadMoreFragment$$Lambda$29 implements Action1 {
    private final AllLoadMoreFragment arg$1;
    private final int arg$2;

    private AllLoadMoreFragment$$Lambda$29(AllLoadMoreFragment allLoadMoreFragment, int i) {
        this.arg$1 = allLoadMoreFragment;
        this.arg$2 = i;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$29(allLoadMoreFragment, i);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$29(allLoadMoreFragment, i);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$queryHonor$25(this.arg$2, (List) obj);
    }
}
