/*
 * Tracks one column of a MultiColumnListView by scanning the list's current children. A child
 * counts as part of the column when its left edge equals columnLeft, and any fixed view counts in
 * every column. getTop and getBottom return the extreme edges of those children. When none match,
 * they fall back to stored offsets that snapshot and clear maintain. offsetChildren shifts the
 * same set of children vertically.
 */
package com.sy.shiye.st.ui;

import android.view.View;

class ColumnHelper
{

    final MultiColumnListView listView;
    private int topOffset;
    private int bottomOffset;
    private int columnIndex;
    /**
     * This class never assigns columnLeft or columnOffset, so the column test depends on outside
     * code setting columnLeft first.
     */
    int columnLeft;
    int columnOffset;

    public ColumnHelper(MultiColumnListView multicolumnlistview, int i)
    {
        super();
        this.listView = multicolumnlistview;
        topOffset = 0;
        bottomOffset = 0;
        columnIndex = i;
    }

    public final int getColumnLeft()
    {
        return columnLeft;
    }

    public final int getColumnOffset()
    {
        return columnOffset;
    }

    public final int getColumnIndex()
    {
        return columnIndex;
    }

    /**
     * Returns the largest bottom among matching children. For example, bottoms of 120 and 300 give
     * 300. With no match, it returns bottomOffset.
     */
    public int getBottom()
    {
        int i = Integer.MIN_VALUE;
        int j = listView.getChildCount();
        for (int k = 0; k < j; k++)
        {
            View view = listView.getChildAt(k);
            if ((view.getLeft() == columnLeft || listView.isFixedView(view)) && i < view.getBottom())
                i = view.getBottom();
        }

        int l = Integer.MIN_VALUE;
        int bottom = 0;
        // Integer.MIN_VALUE here means no child matched, not a real edge.
        if (i == l)
            bottom = bottomOffset;
        else
            bottom = i;
        return bottom;
    }

    public final void offsetChildren(int i)
    {
        // A zero shift returns before the child scan, since moving by 0 changes nothing.
        if (i == 0)
            return;
        int j = listView.getChildCount();
        for (int k = 0; k < j; k++)
        {
            View view = listView.getChildAt(k);
            if (view.getLeft() == columnLeft || listView.isFixedView(view))
                view.offsetTopAndBottom(i);
        }

    }

    public int getTop()
    {
        int i = Integer.MAX_VALUE;
        int j = listView.getChildCount();
        for (int k = 0; k < j; k++)
        {
            View view = listView.getChildAt(k);
            // A fixed view can set the top of every column.
            if ((view.getLeft() == columnLeft || listView.isFixedView(view)) && i > view.getTop())
                i = view.getTop();
        }

        int l = Integer.MAX_VALUE;
        int top = 0;
        if (i == l)
            top = topOffset;
        else
            top = i;
        return top;
    }

    /**
     * bottomOffset takes the current top, so a column that later has no matching children reports
     * that old top as its bottom. Its top becomes 0.
     */
    public final void snapshot()
    {
        topOffset = 0;
        bottomOffset = getTop();
    }

    public final void clear()
    {
        bottomOffset = 0;
        topOffset = 0;
    }
}
