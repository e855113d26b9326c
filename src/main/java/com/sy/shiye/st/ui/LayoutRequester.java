/*
 * Runnable that requests a new layout of a MyHorizontalListview each time it runs.
 */
package com.sy.shiye.st.ui;

final class LayoutRequester
	implements Runnable
{
	final MyHorizontalListview listView;

	LayoutRequester(MyHorizontalListview paramMyHorizontalListview)
	{
		this.listView = paramMyHorizontalListview;
	}

	@Override
	public final void run()
	{
		this.listView.requestLayout();
	}
}
