package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class AllLoadMoreFragment$$Lambda$23 implements Func1 {
    /**
     * Stateless, so the single static instance is handed out on every factory call. Each String
     * goes to ResultUtils.getResult.
     */
    private static final AllLoadMoreFragment$$Lambda$23 instance = new AllLoadMoreFragment$$Lambda$23();

    private AllLoadMoreFragment$$Lambda$23() {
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
