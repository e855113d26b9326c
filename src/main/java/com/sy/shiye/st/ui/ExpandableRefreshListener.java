package com.sy.shiye.st.ui;

/**
 * Called when the expandable list is pulled down to refresh.
 */
public interface ExpandableRefreshListener
{
	public abstract void onRefresh();
}
