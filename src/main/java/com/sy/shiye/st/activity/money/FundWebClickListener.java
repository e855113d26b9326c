/*
 * Opens FundWebActivity on click, passing a purchase-page URL built from the activity's fund
 * fields. Nothing happens on a fast repeated click or when riskLevel is empty.
 */
package com.sy.shiye.st.activity.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.fund.FundWebActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.net.URLEncoder;

final class FundWebClickListener implements View.OnClickListener {
	final MoneyCurrencyActivity activity;
	FundWebClickListener(MoneyCurrencyActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (CommonUtils.isFastClick())
			return;
		if (CommonUtils.isEmpty(this.activity.riskLevel))
			return;
		Intent intent = new Intent(this.activity, FundWebActivity.class);
		StringBuilder fundRequest = new StringBuilder(
				String.valueOf(UrlConstants.fundPurchasePageUrl));
		try {
			// Produces baseUrl?userId=..&fundCode=..&fundName=..&fundRiskLevel=... Only the name
			// and the risk level are URL-encoded as UTF-8; the user id and the code go in as
			// stored.
			fundRequest
					.append("?userId=")
					.append(SharedPrefsUtil.getString2(
							this.activity.getApplicationContext(), "USER_INFO",
							"USER_ID"))
					.append("&fundCode=")
					.append(this.activity.stockCode)
					.append("&fundName=")
					.append(URLEncoder.encode(this.activity.stockName, "UTF-8"))
					.append("&fundRiskLevel=")
					.append(URLEncoder.encode(this.activity.riskLevel, "UTF-8"));
			// The URL travels as the "url" extra. If encoding throws, the empty catch skips this
			// call and no screen opens.
			ActivityNav.startActivityWithExtras(this.activity, intent,
					new String[] { "url" },
					new String[] { fundRequest.toString() }, false);
		} catch (Exception ex) {
		}
	}
}
