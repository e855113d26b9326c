/*
 * Starts loading more rows when scrolling stops with the list's last row visible and no load
 * pending, by setting loadingMore and calling requestMoreData.
 */
package com.sy.shiye.st.view.company;

import android.widget.AbsListView;

final class ValuetionScrollListener implements android.widget.AbsListView.OnScrollListener {
	

	ValuetionScrollListener(ValuetionView valuetionView)
	{
		this.valuetionView = valuetionView;
	}
	public final void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
		
		switch (scrollState) {
		// Case 0 is SCROLL_STATE_IDLE, so the check runs once when a drag or fling ends, not on
		// every scroll frame.
		case 0:
			if (absListView.getLastVisiblePosition() == absListView.getCount() - 1
					&& (!valuetionView.loadingMore)) {
				if(valuetionView.listView.getAdapter()==null)
					break;
				if (valuetionView.listView.getLastVisiblePosition()!=valuetionView.listView.getAdapter().getCount()-1){
					break;
				}
				// Set before the request, so later idle events at the bottom send nothing while
				// the flag stays true.
				valuetionView.loadingMore = true;
				valuetionView.requestMoreData();
			}
			break;
		default:
			break;
		}
	}

	
	final ValuetionView valuetionView;
}
