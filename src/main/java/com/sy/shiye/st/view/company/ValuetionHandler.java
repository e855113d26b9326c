/*
 * Runs ValuetionView's message codes on the looper it was created on. Codes 250 and 251 store the
 * primary and secondary MarketTimer only while that slot is empty. Code 14 sets currentPrice, 21
 * redraws the list and notifies the adapter, and 13 is relayed to the static parentHandler; other
 * codes are ignored.
 */
package com.sy.shiye.st.view.company;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.MarketTimer;

final class ValuetionHandler extends Handler {

	 ValuetionHandler(ValuetionView valuetionView)
	 {
		 this.valuationView = valuetionView;
	 }
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 250:
			// A later timer message is ignored, so the first timer delivered stays in use.
			if (this.valuationView.primaryChart == null) {
				this.valuationView.primaryChart = ((MarketTimer) message.obj);
			}
			break;
		case 13:
			ValuetionView.parentHandler.sendEmptyMessage(13);
			break;
		case 14:
			this.valuationView.currentPrice = (String)message.obj;
			break;
		case 251:
			if (this.valuationView.secondaryChart == null) {
				this.valuationView.secondaryChart = ((MarketTimer) message.obj);
			}
			break;
		case 21:
			this.valuationView.listView.postInvalidate();
			this.valuationView.adapter.notifyDataSetChanged();
			break;
		}
	}
	final ValuetionView valuationView;
}
