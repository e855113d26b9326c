package com.sy.shiye.st.ui;

/**
 * Called when the list is pulled down to refresh.
 */
public interface ListRefreshListener
{
	public abstract void onRefresh();
}
