package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$10 implements Func1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$10(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Func1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$10(allLoadMoreFragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$10(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // An item that is not a String fails the cast with ClassCastException before
        // _lambda$queryEmergency$9 runs. Whatever that method returns is emitted unchanged.
        return this.arg$1._lambda$queryEmergency$9((String) obj);
    }
}
