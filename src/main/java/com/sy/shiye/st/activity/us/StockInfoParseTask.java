/*
 * Parses a JSON page-settings string in the background into the activity's headerValue, homeUrl
 * and navLevel. Then, on the main thread, it shows the web view, sets the title and sets navLevel
 * to 1 when it is empty.
 */
package com.sy.shiye.st.activity.us;

import android.os.AsyncTask;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONObject;

final class StockInfoParseTask extends AsyncTask {
	final USStockWebActivity activity;

	StockInfoParseTask(USStockWebActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Object[] params) {
		return parseStockJson((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		activity.webView.setVisibility(View.VISIBLE);
		activity.titleView.setText(activity.headerValue);
		if (CommonUtils.isEmpty(activity.navLevel)) {
			activity.navLevel = "1";
		}
	}

	private Void parseStockJson(String... params) {
		try {
			JSONObject json = new JSONObject(params[0]);
			activity.headerValue = JsonHelper.getStringOrEmpty(json, "pageName");
			activity.homeUrl = JsonHelper.getStringOrEmpty(json, "preUrl");
			activity.navLevel = JsonHelper.getStringOrEmpty(json, "canGoBack");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
