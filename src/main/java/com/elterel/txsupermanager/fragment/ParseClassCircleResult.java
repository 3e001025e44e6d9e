package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Maps each emitted String through ResultUtils.getResult.
 */
final class ParseClassCircleResult implements Func1 {
    /**
     * Stateless, so lambdaFactory$ always returns this single instance.
     */
    private static final ParseClassCircleResult instance = new ParseClassCircleResult();

    private ParseClassCircleResult() {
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
