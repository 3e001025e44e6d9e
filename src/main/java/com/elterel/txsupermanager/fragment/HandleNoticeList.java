package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Delivers each emitted List to handleNoticeList, together with the index captured when this
 * action was made.
 */
final class HandleNoticeList implements Action1 {
    private final AllLoadMoreFragment fragment;
    private final int index;

    private HandleNoticeList(AllLoadMoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    private static Action1 get(AllLoadMoreFragment fragment, int index) {
        return new HandleNoticeList(fragment, index);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment, int index) {
        return new HandleNoticeList(fragment, index);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Every list goes to that same fixed index.
        fragment.handleNoticeList(index, (List) o);
    }
}
