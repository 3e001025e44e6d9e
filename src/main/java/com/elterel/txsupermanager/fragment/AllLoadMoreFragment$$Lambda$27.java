package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$27 implements Func1 {
    /**
     * No captured state, so one static instance is reused across calls. Each String item is
     * converted with ResultUtils.getResult.
     */
    private static final AllLoadMoreFragment$$Lambda$27 instance = new AllLoadMoreFragment$$Lambda$27();

    private AllLoadMoreFragment$$Lambda$27() {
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
