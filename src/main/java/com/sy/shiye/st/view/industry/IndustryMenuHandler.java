package com.sy.shiye.st.view.industry;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

/**
 * Messages from the menu's list adapters: 1 and 6 reload the stocks, 3 closes the menu, 4 reloads
 * the industries and 5 the expert views.
 */
final class IndustryMenuHandler extends Handler {
	final IndustryRightMenuView menuView;

	IndustryMenuHandler(IndustryRightMenuView menuView) {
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
			menuView.formartrequesIdeaData(HttpUtil.getActivities());
			break;
		default:
			break;
		}
	}
}
