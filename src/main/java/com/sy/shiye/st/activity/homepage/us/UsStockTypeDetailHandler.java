/*
 * Sends main-thread messages to the detail activity: what 0 calls refreshData, what 250 reloads as
 * a swipe refresh does, and other values are ignored.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.os.Handler;
import android.os.Message;

final class UsStockTypeDetailHandler extends Handler {

	 final USStockTypeDetailActivity activity;

	 UsStockTypeDetailHandler(USStockTypeDetailActivity usstocktypedetailactivity) {
		 activity = usstocktypedetailactivity;
	 }

	 public void handleMessage(Message message) {
		 switch (message.what) {
		 case 0:
			 activity.refreshData();
			 break;
		 // This path calls loadData with the same flags as UsStockTypeDetailRefreshListener.
		 case 250:
			 activity.loadData(true, false);
			 break;
		 }
	 }
}
