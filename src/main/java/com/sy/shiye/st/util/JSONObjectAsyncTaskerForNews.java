/*
 * Runs a GET request in the background like JSONObjectAsyncTasker, but without keys it stores the
 * whole response object under data and adds no message fields. When showProgress is set it shows a
 * dialog with a title, and it dismisses that dialog before the handler is called.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class JSONObjectAsyncTaskerForNews extends AsyncTask {
	private BaseActivity      activity;
	private MapHandler        callback;
	private String            url;
	private String[]          keys            = null;
	private boolean showProgress;
	private boolean cancelable;
	private MapTransformer processor;

	@Override
	protected Object doInBackground(Object... params) {
		HashMap paramsMap = (HashMap) params[0];
		JsonResult jsonResult = HttpUtils.requestGet(activity, url, paramsMap);
		HashMap      resultMap = new HashMap();
		// A result code other than 20 yields only errorcode 888 and a short message on the
		// activity.
		if (jsonResult.getCode() == 20) {
			JSONObject responseJson = jsonResult.getJson();
			if (keys != null) {
				for (int i = 0, n = keys.length; i < n && responseJson != null; i++) {
					resultMap.put(keys[i], JsonHelper.getRawValue(responseJson, keys[i]));
				}
			} else {
				// The entire response object, which may be null, goes under data, and the caller
				// picks out fields itself.
				resultMap.put("data", responseJson);
			}
			resultMap.put("errorcode", "444");
		} else {
			resultMap.put("errorcode", "888");
			activity.showShortMsg("\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\uff01");
		}
		// Any transformer runs here on the worker thread, before onPostExecute.
		return processor != null ? processor.transform(resultMap) : resultMap;
	}

	@Override
	protected void onPostExecute(Object result) {
		HashMap resultMap = (HashMap)result;
		// The dialog is dismissed first, and only if this task showed it, so the handler may open
		// a dialog of its own.
		if (showProgress && !activity.isFinishing()){
			activity.dismissProgressDialog();	
		}
		// LOGINCALLBACK is set to 0 on every delivered map.
		resultMap.put("LOGINCALLBACK", 0);
		callback.handle(resultMap);
	}		

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			// cancelable is true only when the byte overload was used.
			activity.showProgressDialog("\u63d0\u793a", "\u8bf7\u7a0d\u5019...", true, cancelable);
		}
	}
	public JSONObjectAsyncTaskerForNews(BaseActivity activity, String url, MapHandler callback, boolean showProgress) {
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
	}

	public JSONObjectAsyncTaskerForNews(BaseActivity activity, String url, MapHandler callback, MapTransformer processor, boolean showProgress) {
		this.processor = processor;
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
	}
	/**
	 * The unused byte only selects this overload.
	 */
	public JSONObjectAsyncTaskerForNews(BaseActivity activity, String url, MapHandler callback, MapTransformer processor, boolean showProgress, byte cancelableMarker) {
		// the unused byte parameter only selects this overload, which makes the progress dialog cancelable
		this.processor = processor;
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
		this.cancelable = true;
	}
}
