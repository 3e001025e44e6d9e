package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Delivers each emitted List to handleHomeworkList, together with the index captured at creation.
 */
final class HandleHomeworkList implements Action1 {
    private final AllLoadMoreFragment fragment;
    private final int index;

    private HandleHomeworkList(AllLoadMoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    private static Action1 get(AllLoadMoreFragment fragment, int index) {
        return new HandleHomeworkList(fragment, index);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment, int index) {
        return new HandleHomeworkList(fragment, index);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // Every list reuses the same captured index.
        fragment.handleHomeworkList(index, (List) o);
    }
}
