package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$22 implements Func1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$22(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Func1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$22(allLoadMoreFragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$22(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Casting to String throws ClassCastException for other items. The value from
        // _lambda$queryDaily$20 becomes the mapped output of this function.
        return this.arg$1._lambda$queryDaily$20((String) obj);
    }
}
