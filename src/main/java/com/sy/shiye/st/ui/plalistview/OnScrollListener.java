package com.sy.shiye.st.ui.plalistview;

/**
 * Receives the first visible position, the visible item count and the total item count of a
 * multi-column list after it scrolls.
 */
public interface OnScrollListener
{
	public abstract void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
