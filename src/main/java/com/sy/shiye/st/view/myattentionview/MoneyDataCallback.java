/*
 * Handles the money tab's load result. On errorcode 444 with a header name, it shows that name and
 * fills the table through updateTable or populateTable, chosen by the constructor flag. With no
 * header name, or on any other errorcode, it empties the header, list and filter text.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * Money tab main data load callback.
 * Fills the table from the parsed company list, then stops the refresh indicator.
 */
final class MoneyDataCallback implements MapHandler {

	final MyViewMoneyView moneyView;
	private final boolean showLoading;

	MoneyDataCallback(MyViewMoneyView moneyView, boolean showLoading) {
		this.moneyView = moneyView;
		this.showLoading = showLoading;
	}

	@Override
	public final void handle(HashMap map) {
		// errorcode 444: data was parsed
		if ("444".equals((String) map.get("errorcode"))) {
			try {
				ArrayList<String> topNames = (ArrayList<String>) map.get("topName");

				if (topNames != null && topNames.size() != 0) {
					MyViewMoneyView.parentHandler.sendEmptyMessage(513);
					// Sets the text once per name, so only the last name stays shown; the parser
					// puts at most one.
					for (String s : topNames) {
						moneyView.filterText.setText(s);
					}
					if (showLoading) {
						MyViewMoneyView.updateTable(moneyView, (List) map.get("list_data2"),
								(List) map.get("list_data3"),
								(List) map.get("list_data4"));
					} else {
						moneyView.populateTable(
								(List) map.get("list_data2"),
								(List) map.get("list_data3"),
								(List) map.get("list_data4"));
					}
				} else {
					// No data: clear the table
					moneyView.rows.clear();
					MyViewMoneyView.parentHandler.sendEmptyMessage(512);
					moneyView.filterText.setVisibility(View.GONE);
					moneyView.headerContainer.removeAllViews();
					moneyView.headerScroll.setVisibility(View.GONE);
					moneyView.listView.setAdapter(null);
				}
				// Skipped if an exception is thrown earlier in this branch, since the catch only
				// prints the trace.
				moneyView.setEditable(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Error response: clear the table
			moneyView.listView.setAdapter(null);
			moneyView.headerContainer.removeAllViews();
			moneyView.filterText.setVisibility(View.GONE);
			moneyView.headerScroll.setVisibility(View.GONE);
			moneyView.setEditable(true);
		}
		// Runs after every outcome, including a caught exception, so the refresh indicator always
		// stops 2000 ms later.
		MyViewMoneyView.parentHandler.postDelayed(new StopRefreshTask(this), 2000L);
	}
}
