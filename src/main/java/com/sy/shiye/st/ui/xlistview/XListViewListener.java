package com.sy.shiye.st.ui.xlistview;

/**
 * Called when the list is pulled down to refresh or pulled up to load more.
 */
public interface XListViewListener
{
	public abstract void onRefresh();

	public abstract void onLoadMore();
}
