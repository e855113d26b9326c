/*
 * ColumnHelper variant that ignores the per-column scan. It reports the top and bottom of all list
 * children as computed by MultiColumnListView.
 */
package com.sy.shiye.st.ui;

final class ViewColumnHelper extends ColumnHelper
{

    final MultiColumnListView listView;

    public ViewColumnHelper(MultiColumnListView multicolumnlistview)
    {
    	// Integer.MAX_VALUE is passed as the column index.
    	super(multicolumnlistview, 0x7fffffff);
        listView = multicolumnlistview;
    }

    @Override
    public final int getBottom()
    {
        return listView.getChildrenBottom();
    }

    @Override
    public final int getTop()
    {
        return listView.getChildrenTop();
    }
}
