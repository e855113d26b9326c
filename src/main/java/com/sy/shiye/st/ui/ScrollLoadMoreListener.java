package com.sy.shiye.st.ui;

/**
 * Called when the scroll view is pulled up to load more.
 */
public interface ScrollLoadMoreListener
{
	public abstract void onLoadMore();
}
