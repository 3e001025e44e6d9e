/*
 * Keeps two flags, canLoadMore and isLoading, that gate onScrolled. A request starts when the last
 * adapter position becomes visible, sets isLoading, and ends only when the caller reports back
 * through notifyLoadMoreFinish. addHeadView wraps the current adapter in HeadAdapter, which puts
 * the head view at position 0 and forwards every other position and every data change from the
 * inner adapter.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView that asks its LoadMoreListener for the next page once the last item is on screen,
 * while load-more is allowed and no earlier request is still running. Without a layout manager of
 * its own it lists vertically.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Off by default: nothing loads until setCanLoadMore(true) or notifyLoadMoreFinish(true) is
     * called.
     */
    private boolean canLoadMore = false;
    /**
     * Set in onScrolled and cleared only in notifyLoadMoreFinish. If the caller never reports
     * back, no further page is requested.
     */
    private boolean isLoading = false;
    private LoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A later setLayoutManager call replaces this one, and onScrolled acts only on
        // LinearLayoutManager and its subclasses.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Allows or stops load-more. A request already running stays running until
     * notifyLoadMoreFinish.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Ends the running load-more request; hasMore says whether another page may follow.
     */
    public void notifyLoadMoreFinish(boolean hasMore) {
        isLoading = false;
        canLoadMore = hasMore;
    }

    /**
     * Shows headView in place of the adapter's row 0. The other rows keep their positions, so the
     * adapter's own row 0 is never shown.
     */
    public void addHeadView(View headView) {
        if (headView.getLayoutParams() == null) {
            headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An adapter must already be set, because the wrapper registers an observer on it; with
        // none set, the constructor throws NullPointerException. Calling this twice wraps the
        // wrapper again.
        setAdapter(new HeadAdapter(getAdapter(), headView));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!canLoadMore || isLoading || loadMoreListener == null || getAdapter() == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int count = getAdapter().getItemCount();
        // Counts the wrapped adapter: with 20 items, reaching position 19 starts a load. An empty
        // adapter never starts one.
        if (count > 0 && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == count - 1) {
            // Set before the listener is called, so scrolls during onLoadMore cannot start a
            // second request.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private static class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Integer.MIN_VALUE keeps the head type apart from the inner adapter's types, as long as
         * the inner adapter never uses that value.
         */
        private static final int TYPE_HEAD = Integer.MIN_VALUE;
        private final RecyclerView.Adapter inner;
        private final View headView;

        HeadAdapter(RecyclerView.Adapter inner, View headView) {
            this.inner = inner;
            this.headView = headView;
            // Every inner change becomes a full refresh of the wrapper, so item ranges are not
            // passed on.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEAD : inner.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                // ViewHolder is abstract, hence the empty subclass. A view can have only one
                // parent, so the single headView can sit in only one holder at a time.
                return new RecyclerView.ViewHolder(headView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The head needs no binding; all other positions go to the inner adapter unchanged.
            if (position != 0) {
                inner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // At least one row, so the head still shows on an empty list: an inner count of 0
            // gives 1, and 5 gives 5.
            return Math.max(inner.getItemCount(), 1);
        }
    }
}
