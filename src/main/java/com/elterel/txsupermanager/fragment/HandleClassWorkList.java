package com.elterel.txsupermanager.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

/**
 * Delivers each emitted List to handleClassWorkList, paired with the index fixed at creation.
 */
final class HandleClassWorkList implements Action1 {
    private final AllLoadMoreFragment fragment;
    private final int index;

    private HandleClassWorkList(AllLoadMoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    private static Action1 get(AllLoadMoreFragment fragment, int index) {
        return new HandleClassWorkList(fragment, index);
    }

    public static Action1 lambdaFactory$(AllLoadMoreFragment fragment, int index) {
        return new HandleClassWorkList(fragment, index);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The index never changes; a different index needs a new action.
        fragment.handleClassWorkList(index, (List) o);
    }
}
