/*
 * Runnable that, once the menu's expandable adapter exists, tells it the data changed and
 * reapplies the skin background to the flotage view. Before the adapter is set, it does nothing.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.charview.chart5.ChartUtils;

/** notifyDataSetChanged — refreshes the expandable list and the flotage background */
final class NotifyAdapterTask implements Runnable {

	final MyViewMenuView menuView;

	NotifyAdapterTask(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void run() {
		if (menuView.expandAdapter != null) {
			menuView.expandAdapter.notifyDataSetChanged();
			menuView.view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(menuView.activity, "_r_menun_gnbg"));
		}
	}
}
