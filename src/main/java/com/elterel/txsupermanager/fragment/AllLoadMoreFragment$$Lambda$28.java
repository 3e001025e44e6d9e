package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$28 implements Func1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$28(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Func1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$28(allLoadMoreFragment);
    }

    /**
     * Every call returns a new instance bound to the given fragment. Its call method casts to
     * String and returns the result of _lambda$queryHonor$24.
     */
    public static Func1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$28(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$queryHonor$24((String) obj);
    }
}
