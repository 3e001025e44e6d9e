package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$19 implements Func1 {
    private final AllLoadMoreFragment arg$1;

    private AllLoadMoreFragment$$Lambda$19(AllLoadMoreFragment allLoadMoreFragment) {
        this.arg$1 = allLoadMoreFragment;
    }

    private static Func1 get$Lambda(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$19(allLoadMoreFragment);
    }

    public static Func1 lambdaFactory$(AllLoadMoreFragment allLoadMoreFragment) {
        return new AllLoadMoreFragment$$Lambda$19(allLoadMoreFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The String cast fails fast on other types. The result of the fragment's
        // _lambda$queryAllSchoolComeStatistics$18 is returned unchanged as this function's output.
        return this.arg$1._lambda$queryAllSchoolComeStatistics$18((String) obj);
    }
}
