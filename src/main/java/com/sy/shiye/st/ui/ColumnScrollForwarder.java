/*
 * Scroll listener for a MultiColumnListView that passes each onScroll call, with its three ints
 * unchanged, to an optional OnScrollCallback.
 */
package com.sy.shiye.st.ui;

import com.sy.shiye.st.ui.plalistview.OnScrollListener;

final class ColumnScrollForwarder
    implements OnScrollListener
{

    final MultiColumnListView listView;
    private final OnScrollCallback callback;

    ColumnScrollForwarder(MultiColumnListView multicolumnlistview, OnScrollCallback scrollView)
    {
        super();
        this.listView = multicolumnlistview;
        this.callback = scrollView;
    }

    @Override
    public final void onScroll(int i, int j, int k)
    {
        // With a null callback, scroll events are silently dropped.
        if (this.callback != null)
        {
            this.callback.onScroll(i, j, k);
            return;
        } else
        {
            return;
        }
    }
}
