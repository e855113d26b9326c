package com.sy.shiye.st.ui;

/**
 * Receives the pull-to-refresh view whose header was pulled down and released.
 */
public interface OnHeaderRefreshListener
{
	public abstract void onHeaderRefresh(PullToRefreshView view);
}
