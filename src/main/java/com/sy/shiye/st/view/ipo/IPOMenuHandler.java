package com.sy.shiye.st.view.ipo;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

/**
 * Messages from the menu's list adapters: 1 and 6 reload the stocks, 3 closes the menu, 4 reloads
 * the industries and 5 the expert views.
 */
final class IPOMenuHandler extends Handler {
	final IPORightMenuView menuView;

	IPOMenuHandler(IPORightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 6:
			menuView.oneExpand = true;
			menuView.requesAllStockData(true, true);
			break;
		case 3:
			menuView.slidingMenu.showContent();
			break;
		case 4:
			menuView.twoExpand = true;
			menuView.requesIndustryData(true, HttpUtil.getActivities());
			break;
		case 5:
			// The cached views are dropped, so formartRightNextData fetches them again.
			if (HttpUtil.getHistoryList() != null) {
				HttpUtil.getHistoryList().clear();
			}
			menuView.formartRightNextData(HttpUtil.getActivities());
			break;
		default:
			break;
		}
	}
}
