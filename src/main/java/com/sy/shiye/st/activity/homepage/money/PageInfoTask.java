/*
 * Background task that parses a JSON page description for MoneyLcThTypeActivity. doInBackground,
 * off the main thread, reads the first parameter string. It writes the "pageName", URL-decoded
 * "prepage" and "canGoBack" values into the activity's title, url and pageType fields.
 * onPostExecute, on the main thread, then shows the web view, sets the title text and defaults an
 * empty pageType to "1".
 */
package com.sy.shiye.st.activity.homepage.money;

import android.os.AsyncTask;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;

import java.net.URLDecoder;

import org.json.JSONObject;

final class PageInfoTask extends AsyncTask {

	PageInfoTask(MoneyLcThTypeActivity activity) {
		super();
		this.activity = activity;
	}

	protected final Object doInBackground(Object... params) {
		return parseResponse((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		activity.webView.setVisibility(View.VISIBLE);
		activity.titleView.setText(activity.title);
		if (CommonUtils.isEmpty(activity.pageType))
			activity.pageType = "1";
	}

	private Void parseResponse(String data[]) {
		try {
			JSONObject json = new JSONObject(data[0]);
			activity.title = JsonHelper.getStringOrEmpty(json, "pageName");
			activity.url = URLDecoder.decode(JsonHelper.getStringOrEmpty(json, "prepage"), "UTF-8");
			activity.pageType = JsonHelper.getStringOrEmpty(json, "canGoBack");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private final MoneyLcThTypeActivity activity;
}
