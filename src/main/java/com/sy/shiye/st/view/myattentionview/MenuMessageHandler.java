/*
 * Dispatches menu messages by their what value: 2, 3 and 9 call showContent on the sliding menu.
 * 1, 4, 5 and 6 each reload one data section and send a follow-up message to the main handler, and
 * any other value is ignored.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class MenuMessageHandler extends Handler {
	final MyViewMenuView menuView;

	MenuMessageHandler(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 9:
			menuView.slidingMenu.showContent();
			break;
		case 3:
			menuView.slidingMenu.showContent();
			break;
		case 2:
			menuView.slidingMenu.showContent();
			break;
		case 1:
			menuView.requesAllStockData(true, true);
			menuView.mainHandler.sendEmptyMessage(320);
			break;
		case 4:
			menuView.requesIndustryData(false);
			menuView.mainHandler.sendEmptyMessage(336);
			// Cases 4 and 6 also set twoExpand or threeExpand to true.
			menuView.twoExpand = true;
			break;
		case 5:
			menuView.formartrequesIdeaData(HttpUtil.getActivities());
			menuView.mainHandler.sendEmptyMessage(352);
			break;
		case 6:
			menuView.requesMoneyData(false);
			menuView.threeExpand = true;
			menuView.mainHandler.sendEmptyMessage(368);
			break;
		}
	}
}
