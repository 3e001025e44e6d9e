package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$31 implements Func1 {
    /**
     * Captures nothing, so lambdaFactory$ always returns this one static instance. Each String is
     * mapped through ResultUtils.getResult.
     */
    private static final AllLoadMoreFragment$$Lambda$31 instance = new AllLoadMoreFragment$$Lambda$31();

    private AllLoadMoreFragment$$Lambda$31() {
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
