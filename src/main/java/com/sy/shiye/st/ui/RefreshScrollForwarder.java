/*
 * Refresh callback for a RefreshScrollviewLayout that calls loadData only when canLoad returns
 * true.
 */
package com.sy.shiye.st.ui;

final class  RefreshScrollForwarder
	implements RefreshCallback
{

	final RefreshScrollviewLayout layout;

	RefreshScrollForwarder(RefreshScrollviewLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onRefresh() {
		if (layout.canLoad()) {
			layout.loadData();
		}

	}

}
