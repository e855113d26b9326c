package com.sy.shiye.st.ui;

/**
 * Receives the pull-to-refresh view whose footer was pulled up and released.
 */
public interface OnFooterRefreshListener
{
	public abstract void onFooterRefresh(PullToRefreshView view);
}
