package com.sy.shiye.st.ui;

/**
 * Called when the scroll view is pulled down to refresh.
 */
public interface ScrollRefreshListener
{
	public abstract void onRefresh();
}
