package com.sy.shiye.st.ui;

/**
 * Called when the list is pulled up to load the next page.
 */
public interface ListLoadMoreListener
{
	public abstract void onLoadMore();
}
