/*
 * Runs a GET request on a background thread and gives the caller a map of strings built from the
 * JSON reply. onPreExecute may show a progress dialog, and doInBackground sends the request and
 * flattens the reply. onPostExecute passes the map to the callback and then dismisses the dialog.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class ObjectAsyncTasker extends AsyncTask<Object, Integer, Object> {

    private BaseActivity activity;
    private String apiName;
    private MapConsumer callback;
    private String[] keys;

    public ObjectAsyncTasker(BaseActivity activity, String apiName, MapConsumer callback, String[] keys,
            int expectedCode, boolean showProgress, boolean showErrorToast) {
        this.activity = activity;
        this.apiName = apiName;
        this.callback = callback;
        this.keys = keys;
        this.expectedCode = expectedCode;
        this.showProgress = showProgress;
        this.showErrorToast = showErrorToast;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be a HashMap of request parameters; any other type fails this cast.
        HashMap<String, Object> map = (HashMap<String, Object>) params[0];
        JsonResult result = HttpUtils.requestGet(activity,apiName, map);
        HashMap<String, Object> resultMap = new HashMap<String, Object>();
        // Only JsonResult code 20 is treated as a reply from the server; any other code takes the
        // connection-error branch.
        if (result.getCode() == 20) {
            // When the reply's own code differs from expectedCode, no data keys are copied and the
            // server's text is shown as a short message instead.
            if (JsonHelper.getCode(result.getJson()) == this.expectedCode) {
                JSONObject jsonObject = JsonHelper.getJsonObject(result.getJson(), "data");
                if (keys != null) {
                    // The loop stops at once if the reply has no data object, leaving only
                    // msg_text in the map; each key is read through getStringOrEmpty.
                    for (int i = 0; i < keys.length && jsonObject != null; i++) {
                        String key = keys[i];
                        resultMap.put(key, JsonHelper.getStringOrEmpty(jsonObject, key));
                    }
                }
            } else {
                activity.showShortMsg(JsonHelper.getText(result.getJson()));
            }
            resultMap.put("msg_text", JsonHelper.getText(result.getJson()));
        } else {
            if (this.showErrorToast) {
                activity.showShortMsg("无法连接到服务器，请检查网络设置！");
            }
            // code holds the JsonResult code as text here; the success branch writes code only if
            // it is one of the requested keys.
            resultMap.put("code", String.valueOf(result.getCode()));
            resultMap.put("msg_text", "无法连接到服务器，请检查网络设置！");
        }

        return resultMap;
    }

    @Override
    protected void onPostExecute(Object o) {
        // The callback runs on the UI thread before the dialog is dismissed.
        HashMap<String, String> result = (HashMap<String, String>) o;
        callback.accept(result);
        if (showProgress) {
            activity.dismissProgressDialog();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private boolean showProgress;
    private boolean showErrorToast;
    private int expectedCode;

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            activity.showProgressDialog("提示", "请稍后...", true);
        }
    }
}
