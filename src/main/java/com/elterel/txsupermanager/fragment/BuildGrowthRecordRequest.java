package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class BuildGrowthRecordRequest implements Func1 {
    /**
     * Nothing is captured, so one shared instance serves every caller.
     */
    private static final BuildGrowthRecordRequest instance = new BuildGrowthRecordRequest();

    private BuildGrowthRecordRequest() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // This is a static call, so no fragment instance is needed.
        return AllLoadMoreFragment.buildGrowthRecordRequest((String) o);
    }
}
