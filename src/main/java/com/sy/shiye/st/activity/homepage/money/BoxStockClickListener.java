/*
 * When the fund header is clicked, copies the fund's id, name, orgid and stock type from
 * MoneyBoxActivity.fundData into the "STOCK_INFO" preferences. It then opens the detail screen
 * that matches the stock type.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class BoxStockClickListener implements View.OnClickListener {
	BoxStockClickListener(MoneyBoxActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// A click while fundData is null does nothing: no preferences are written and no screen
		// opens.
		if (activity.fundData != null) {
			SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
					(String) activity.fundData.get("fundId"));
			SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
					(String) activity.fundData.get("fundName"));
			SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
					(String) activity.fundData.get("orgid"));
			SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
					(String) activity.fundData.get("stockType"));

			// The intents carry no extras, so the preferences are the only fund data passed on
			// here. stockType "5" opens MoneyCurrencyActivity and "6" opens
			// NonMoneyCurrencyActivity. Any other value navigates nowhere but still leaves the
			// preferences updated.
			if ("5".equals(activity.fundData.get("stockType"))) {
				Intent intent = new Intent(activity, MoneyCurrencyActivity.class);
				ActivityNav.startActivity(activity, intent, false);
			} else if ("6".equals(activity.fundData.get("stockType"))) {
				Intent intent = new Intent(activity, NonMoneyCurrencyActivity.class);
				ActivityNav.startActivity(activity, intent, false);
			}
		}
	}

	private final MoneyBoxActivity activity;
}
