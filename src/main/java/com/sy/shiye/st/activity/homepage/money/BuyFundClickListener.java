/*
 * Opens the purchase web page for MoneyBoxActivity's fund in FundWebActivity. The URL is built
 * from the stored user id and the fund's code, name and risk level, and is passed as the "url"
 * extra.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.fund.FundWebActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.net.URLEncoder;

final class BuyFundClickListener implements View.OnClickListener {
	BuyFundClickListener(MoneyBoxActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Taps that CommonUtils.isFastClick reports as too quick are dropped.
		if (CommonUtils.isFastClick())
			return;

		// No page opens while fundRiskLevel is empty.
		if (CommonUtils.isEmpty(activity.fundRiskLevel))
			return;

		try {
			Intent intent = new Intent(activity, FundWebActivity.class);
			// Name and risk level are URL-encoded as UTF-8; an exception while building the URL or
			// starting the screen is caught, and the click then has no effect.
			String fundUrl = UrlConstants.fundPurchasePageUrl
					+ "?userId="
					+ SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")
					+ "&fundCode=" + activity.fundId + "&fundName="
					+ URLEncoder.encode(activity.fundName, "UTF-8")
					+ "&fundRiskLevel="
					+ URLEncoder.encode(activity.fundRiskLevel, "UTF-8");
			ActivityNav.startActivityWithExtras(activity, intent, new String[] {
					"url", }, new String[] { fundUrl }, false);
		} catch (Exception e) {
		}
	}

	private final MoneyBoxActivity activity;
}
