package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$21 implements Func1 {
    /**
     * Captures nothing, so one shared instance serves every lambdaFactory$ call. Its call method
     * maps each String through ResultUtils.getResult.
     */
    private static final AllLoadMoreFragment$$Lambda$21 instance = new AllLoadMoreFragment$$Lambda$21();

    private AllLoadMoreFragment$$Lambda$21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ResultUtils.getResult((String) obj);
    }
}
