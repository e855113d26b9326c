/*
 * Declares a scroll callback taking the first visible item, the visible count and the total item
 * count.
 */
package com.sy.shiye.st.ui;

interface OnScrollCallback
{
    public abstract void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
