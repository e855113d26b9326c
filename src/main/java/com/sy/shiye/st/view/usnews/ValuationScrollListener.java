/*
 * Requests more valuation data when scrolling stops with the last row visible.
 */
package com.sy.shiye.st.view.usnews;

import android.widget.AbsListView;

final class ValuationScrollListener implements AbsListView.OnScrollListener {

    final USValuetionView valuationView;

    ValuationScrollListener(USValuetionView valuationView) {
        this.valuationView = valuationView;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Both the scrolled view and the fragment's list must show their last item; the
                // second check also requires an adapter.
                if ((absListView.getLastVisiblePosition() == absListView.getCount() - 1)) {
                    // loadMore runs only while canLoadMore is false, and the flag is set to true
                    // first. Further scrolls to the end then start no requests until something
                    // sets it false again.
                    if (!valuationView.canLoadMore) {
                        if (valuationView.listView.getAdapter() != null
                                && (valuationView.listView.getLastVisiblePosition() == valuationView.listView.getAdapter()
                                .getCount() - 1)) {
                            valuationView.canLoadMore = true;
                            valuationView.loadMore();
                        }
                    }
                }
                break;
            default:
                break;
        }

    }
}
