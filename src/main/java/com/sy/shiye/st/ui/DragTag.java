/*
 * Holder pairing a public arbitrary tag object with its owning DragListView.
 */
package com.sy.shiye.st.ui;

final class DragTag
{
    public Object tag;
    final DragListView listView;

    DragTag(DragListView dragListview)
    {
        super();
        listView = dragListview;
    }
}
