package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Maps each emitted String through ResultUtils.getResult.
 */
final class ParseGrowthResult implements Func1 {
    /**
     * Stateless, so lambdaFactory$ always returns this single instance.
     */
    private static final ParseGrowthResult instance = new ParseGrowthResult();

    private ParseGrowthResult() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        return ResultUtils.getResult((String) o);
    }
}
