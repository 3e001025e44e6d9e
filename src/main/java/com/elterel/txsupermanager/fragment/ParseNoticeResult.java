package com.elterel.txsupermanager.fragment;

import com.elterel.txsupermanager.utils.ResultUtils;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ParseNoticeResult implements Func1 {
    /**
     * This class has no state, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final ParseNoticeResult instance = new ParseNoticeResult();

    private ParseNoticeResult() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Parses the raw response String.
        return ResultUtils.getResult((String) o);
    }
}
