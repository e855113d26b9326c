/*
 * Scroll callback for a RefreshMultiColunLayout that calls loadData on each scroll event while
 * canLoad allows it.
 */
package com.sy.shiye.st.ui;

final class MultiColumnScrollForwarder
	implements OnScrollCallback
{

	final RefreshMultiColunLayout layout;

	MultiColumnScrollForwarder(RefreshMultiColunLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		String string="firstVisibleItem---"+firstVisibleItem+"---visibleItemCount----"+visibleItemCount
				+"---totalItemCount----"+totalItemCount;
		// Positions and counts do not affect the decision; only canLoad does.
		if (layout.canLoad()) 
		{
			layout.loadData();
		}
	}

}
