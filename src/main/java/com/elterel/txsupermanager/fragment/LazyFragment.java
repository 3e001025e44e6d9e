/*
 * lazyLoad runs each time the hint turns true, not only the first time, and the hint can be set
 * before onCreateView, so lazyLoad may run before the subclass's views exist.
 */
package com.elterel.txsupermanager.fragment;

/**
 * Tracks whether the fragment is visible to the user (as a ViewPager page) and calls lazyLoad when
 * it becomes visible.
 */
public abstract class LazyFragment extends BaseFragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected abstract void lazyLoad();
}
