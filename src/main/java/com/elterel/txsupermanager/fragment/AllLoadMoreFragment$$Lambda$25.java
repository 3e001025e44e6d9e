package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class AllLoadMoreFragment$$Lambda$25 implements Action1 {
    private final AllLoadMoreFragment arg$1;
    private final int arg$2;

    private AllLoadMoreFragment$$Lambda$25(AllLoadMoreFragment allLoadMoreFragment, int i) {
        this.arg$1 = allLoadMoreFragment;
        this.arg$2 = i;
    }

    private static Action1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$25(allLoadMoreFragment, i);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment, int i) {
        return new AllLoadMoreFragment$$Lambda$25(allLoadMoreFragment, i);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The int captured at construction is passed on every call to _lambda$querySurvey$22,
        // along with the emitted item cast to List.
        this.arg$1._lambda$querySurvey$22(this.arg$2, (List) obj);
    }
}
