/*
 * Fetches a response with HttpGetUtil.getRequest on a background thread and passes the result map
 * to a MapHandler. Without keys, the response body is stored as a JSON string under data rather
 * than as an object. No transformer runs, LOGINCALLBACK is not set, and the dialog is dismissed
 * after the handler returns.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class JSONObjectAsyncTaskerForWx extends AsyncTask {
	private BaseActivity      activity;
	private MapHandler        callback;
	private String            url;
	private String[]          keys            = null;
	private boolean showProgress;

	@Override
	protected Object doInBackground(Object... params) {
		HashMap paramsMap = (HashMap) params[0];
		// A different HTTP helper from the other two task classes is used here, but the code-20
		// check that follows is the same.
		JsonResult jsonResult = HttpGetUtil.getRequest(activity, url, paramsMap);
		HashMap      resultMap = new HashMap();
		if (jsonResult.getCode() == 20) {
			JSONObject responseJson = jsonResult.getJson();
			if (keys != null) {
				for (int i = 0, n = keys.length; i < n && responseJson != null; i++) {
					resultMap.put(keys[i], JsonHelper.getRawValue(responseJson, keys[i]));
				}
			} else {
				// The body is converted with toString, so data holds a String and a handler must
				// parse it again.
				resultMap.put("data", responseJson.toString());
			}
			resultMap.put("errorcode", "444");
		} else {
			resultMap.put("errorcode", "888");
			activity.showShortMsg("\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\uff01");
		}
		return resultMap;
	}

	@Override
	protected void onPostExecute(Object result) {
		HashMap resultMap = (HashMap)result;
		// The handler runs before the dialog is dismissed.
		callback.handle(resultMap);
		// The dialog is dismissed only if this task showed it and the activity is not finishing.
		if (showProgress && ! activity.isFinishing()){
			activity.dismissProgressDialog();	
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			// The three-argument overload is called, so cancelability is left to BaseActivity's
			// default.
			activity.showProgressDialog("\u63d0\u793a", "\u8bf7\u7a0d\u5019...", true);
		}
	}

	public JSONObjectAsyncTaskerForWx(BaseActivity activity, String url, MapHandler callback, boolean showProgress) {
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
	}
}
