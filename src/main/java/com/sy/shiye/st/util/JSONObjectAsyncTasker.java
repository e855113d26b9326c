/*
 * Runs a GET request on a background thread and hands the parsed response to a MapHandler as a
 * HashMap. onPreExecute may show the activity's progress dialog, and doInBackground passes the
 * first execute argument to request. request calls HttpUtils.requestGet and builds the result map,
 * and an optional MapTransformer rewrites that map while still on the worker thread. onPostExecute
 * then stamps LOGINCALLBACK, calls the handler and dismisses the dialog. The constructor overload
 * chosen decides whether a transformer is used and whether the dialog can be cancelled.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class JSONObjectAsyncTasker extends AsyncTask {
	private BaseActivity activity;
	private MapHandler callback;
	private String url;
	private MapTransformer processor;
	private String[] keys = null;
	private boolean showProgress;
	private boolean cancelable;

	@Override
	protected Object doInBackground(Object... params) {
		// The first execute argument must be a HashMap of query parameters, and any further
		// arguments are ignored.
		return request((HashMap) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		HashMap resultMap = (HashMap)result;
		// LOGINCALLBACK is set to 0 on both the 444 and 888 results before the handler sees the
		// map.
		resultMap.put("LOGINCALLBACK", 0);
		callback.handle(resultMap);
		// The dialog is dismissed after the handler returns, even when showProgress was false, and
		// not at all once the activity is finishing.
		if (! activity.isFinishing()){
			activity.dismissProgressDialog();
		}
	}
	
	/**
	 * 执行http请求
	 */ 
	private HashMap request(HashMap... params) {
		HashMap paramsMap = (HashMap) params[0];
		JsonResult jsonResult = HttpUtils.requestGet(activity, url, paramsMap);
		HashMap      resultMap = new HashMap();
		// Only a result code of 20 reads the body. Any other code gives a map whose only entry is
		// errorcode 888, plus a short message on the activity.
		if (jsonResult.getCode() == 20) {
			JSONObject responseJson = jsonResult.getJson();
			if (keys != null) {
				// With keys set, each named top-level value is copied under its own name, and the
				// loop stops at once if the body is null.
				for (int i = 0, n = keys.length; i < n && responseJson != null; i++) {
					resultMap.put(keys[i], JsonHelper.getRawValue(responseJson, keys[i]));
				}
			} else {
				// Without keys, only the data object is kept, under the key data.
				resultMap.put("data", JsonHelper.getJsonObject(responseJson, "data"));
			}
			// A failure while reading the message fields is only logged, so the entries added
			// before it stay and errorcode is still set below.
			try {
				resultMap.put("msgtxt", String.valueOf(JsonHelper.getText(jsonResult.getJson())));
				resultMap.put("msgcode", String.valueOf(JsonHelper.getCode(jsonResult.getJson())));
				resultMap.put("moduleFlag", JsonHelper.getStringOrEmpty(JsonHelper.getMsgObject(jsonResult.getJson()), "moduleFlag"));
				resultMap.put("typeFlag", JsonHelper.getStringOrEmpty(JsonHelper.getMsgObject(jsonResult.getJson()), "typeFlag"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// errorcode 444 records that the 20 branch ran, whether or not the message fields were
			// read.
			resultMap.put("errorcode", "444");
		} else {
			resultMap.put("errorcode", "888");
			activity.showShortMsg("\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\uff01");
		}
		// The transformer runs on the background thread, so it must not touch views.
		return processor != null ? processor.transform(resultMap) : resultMap;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (!activity.isFinishing()) {
			activity.dismissProgressDialog();
		}
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			activity.showProgressDialog("", "\u8bf7\u7a0d\u5019...", true, cancelable);
		}
	}

	/**
	 * Setting cancelable makes onPreExecute pass true as the dialog's last argument. The overloads
	 * without the byte leave it false.
	 */
	public JSONObjectAsyncTasker(BaseActivity activity, String url, MapHandler callback, MapTransformer processor, boolean showProgress, byte cancelableMarker) {
		// the unused byte parameter only selects this overload, which makes the progress dialog cancelable
		this.processor = processor;
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
		this.cancelable = true;
	}
	public JSONObjectAsyncTasker(BaseActivity activity, String url, MapHandler callback, boolean showProgress, byte cancelableMarker) {
		// the unused byte parameter only selects this overload, which makes the progress dialog cancelable
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
		this.cancelable = true;
	}

	/**
	 * Same as the last overload but keeps the transformer, and the dialog stays non-cancelable.
	 */
	public JSONObjectAsyncTasker(BaseActivity activity, String url, MapHandler callback, MapTransformer processor, boolean showProgress) {
		this.processor = processor;
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
	}
	public JSONObjectAsyncTasker(BaseActivity activity, String url, MapHandler callback, boolean showProgress) {
		this.activity = activity;
		this.url = url;
		this.callback = callback;
		this.showProgress = showProgress;
	}
}
