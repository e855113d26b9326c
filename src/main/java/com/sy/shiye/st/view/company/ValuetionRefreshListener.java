/*
 * Each pull-to-refresh swipe calls requestData(true, false), unlike the first load in initData,
 * which passes false and true.
 */
package com.sy.shiye.st.view.company;

final class ValuetionRefreshListener  implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

	ValuetionRefreshListener(ValuetionView valuationView)
	{
		this.valuationView = valuationView;
	}
	public final void onRefresh() {
		
		valuationView.requestData(true, false);
	}
	final ValuetionView valuationView;

}
