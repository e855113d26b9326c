/*
 * Routes taps from three home-page buttons by the index fixed at construction. Index 0 sends
 * message 10 to the shared static handler, stores a preference flag of 1 and hides the "more"
 * text. Indexes 1 and 2 each open a different activity for a result.
 */
package com.sy.shiye.st.view.mianview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.homepage.diagnose.DiagnoseSearchActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyActivity;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class HomePageClickListener implements View.OnClickListener {

	HomePageView homePage;
	/**
	 * Only 0, 1 and 2 select a branch in onClick; any other value makes taps do nothing.
	 */
	private final int buttonIndex;
	
	HomePageClickListener(HomePageView homePage, int index) {
		this.homePage = homePage;
		buttonIndex = index;
	}

	@Override
	public final void onClick(View v) {
		switch (buttonIndex) {
		case 0:
			// handlerRef is static, so it must already be assigned when this button is tapped.
			HomePageView.handlerRef.sendEmptyMessage(10);
			SharedPrefsWriter.putInt(homePage.mContext,
					"STOCK_INFO", "BIGDATANEWS_FLAG", 1);
			homePage.moreTextView.setVisibility(View.GONE);
			break;
		case 1:
			Intent goVip = new Intent(homePage.mContext, VipPolicyActivity.class);
			// Both launches use request code 224 and the same enter/exit animation pair, so
			// results from either button come back under one code.
			homePage.mContext.startActivityForResult(goVip, 224);
			homePage.mContext
					.overridePendingTransition(2130968580,
							2130968586);
			break;
		case 2:
			Intent toDiagnose = new Intent(homePage.mContext,
					DiagnoseSearchActivity.class);
			homePage.mContext.startActivityForResult(
					toDiagnose, 224);
			homePage.mContext
					.overridePendingTransition(2130968580,
							2130968586);
			break;
		default:
			break;
		}
	}

}
