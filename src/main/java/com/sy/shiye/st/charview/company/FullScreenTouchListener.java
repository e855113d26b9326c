/*
 * Touch handler that, on the up of a gesture, opens KLineFullScreenActivity with the owner's quote
 * fields as extras, but only when the stockCode given to the constructor is non-empty.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.KLineFullScreenActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class FullScreenTouchListener implements View.OnTouchListener {
	private final String stockCode;
	final StockSummaryView owner;

	FullScreenTouchListener(StockSummaryView owner, String stockCode) {
		this.owner = owner;
		this.stockCode = stockCode;
	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		// Consuming the down keeps the matching up coming to this listener.
		if(e.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if(e.getAction() == MotionEvent.ACTION_UP) {
			if (!CommonUtils.isEmpty(stockCode)) {
				// The key and value arrays pair by index, so a new extra must go into both at the
				// same position; e.g. currentTabIndex 2 is sent as index "2", the constructor's
				// stockCode as zsData, owner.exchangeCode as stockName and owner.stockCode as
				// stockCode.
				ActivityNav.startActivityWithExtras(owner.activity, new Intent(owner.activity, KLineFullScreenActivity.class), new String[] { "index", "zsData", "lastPrice", "newPrice", "todayOpenPrice", "stockName", "stockCode", "orgid", "reportTime", "todayHigh", "todayLow" }, new String[] { (owner.currentTabIndex + ""), 
						stockCode, owner.lastPrice, owner.currentPrice, owner.openPrice, 
						owner.exchangeCode, owner.stockCode, owner.orgId, owner.reportTime, 
						owner.todayHigh, owner.todayLow}, false);
				return true;
			}
		}
		// An empty stockCode or any other action leaves the event unconsumed.
		return false;
	}

}
