/*
 * Maps message codes sent to this handler onto UI updates of the held activity. Codes 10 and 15
 * show or hide the attention button, 12 reloads all stocks under the "attention" channel, and 13
 * and 14 go back to the first page and reapply the skin. Any other code is ignored.
 */
package com.sy.shiye.st.activity.industry;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.AppConfig;

final class IndustryMessageHandler extends Handler {
	final IMainActivity activity;

	IndustryMessageHandler(IMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			this.activity.attentionButton.setVisibility(View.VISIBLE);
			return;
		case 15:
			String log = "tvalid2----" + (String) msg.obj;
			// Code 15 carries a string flag: "0" shows the button, and any other value, null
			// included, hides it.
			if ("0".equals((String) msg.obj)) {
				this.activity.attentionButton.setVisibility(View.VISIBLE);
			} else {
				this.activity.attentionButton.setVisibility(View.GONE);
			}
			return;
		case 12:
			AppConfig.setChannelName("attention");
			this.activity.rightMenuView.requesAllStockData(false, false);
			return;
		case 13:
			this.activity.applySkin();
			// When another page is showing, the pager switches back to page 0; when page 0 is
			// already showing, the valuation view reloads instead.
			if (this.activity.currentPage != 0)
				this.activity.viewPager.setCurrentItem(0);
			else {
				this.activity.valuationView.loadData(false, true);
			}
			break;
		case 14:
			break;
		default:
			return;
		}
		// Messages 13 and 14 both end by resetting the page and refreshing the tabs
		if (this.activity.currentPage != 0)
			this.activity.viewPager.setCurrentItem(0);
		else {
			this.activity.valuationView.loadData(false, true);
		}
		this.activity.applySkin();
	}
}
