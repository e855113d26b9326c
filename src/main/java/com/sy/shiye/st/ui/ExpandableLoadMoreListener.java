package com.sy.shiye.st.ui;

/**
 * Called when the expandable list is pulled up to load more.
 */
public interface ExpandableLoadMoreListener
{
	public abstract void onLoadMore();
}
