package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

/**
 * Maps each emitted String through ResultUtils.getResult.
 */
final class ParseHomeworkResult implements Func1 {
    /**
     * Stateless, so one instance is shared across all callers.
     */
    private static final ParseHomeworkResult instance = new ParseHomeworkResult();

    private ParseHomeworkResult() {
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
