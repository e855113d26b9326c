/*
 * Posts the list passed to execute() through HttpUtils.requestPost on a background thread. The
 * reply, flattened into a map, goes to a MapConsumer on the UI thread. The three-argument
 * constructor keeps the progress dialog on, and the four-argument one lets the caller choose.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostImgAsyncTasker
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapConsumer callback;
  /**
   * Defaults to true, so the three-argument constructor shows the dialog.
   */
  private boolean showProgress = true;
  private String[] keys = null;
  private ParamsSupplier resultProvider;
  
  public PostImgAsyncTasker(BaseActivity activity, String apiName, MapConsumer callback)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
  }
  
  public PostImgAsyncTasker(BaseActivity activity, String apiName, MapConsumer callback, boolean showProgress)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
    this.showProgress = showProgress;
  }
  
  protected void onCancelled()
  {
    super.onCancelled();
  }
  
  protected void onPreExecute()
  {
    if (this.showProgress) {
      this.activity.showProgressDialog("提示", "加载中...", true);
    }
  }
  
  protected Object doInBackground(ArrayList[] params)
  {
    JsonResult jsonResult = HttpUtils.requestPost(this.activity, this.apiName, params[0]);
    HashMap result = new HashMap();
    // Code 20 means a reply arrived; the server's own code, whatever it is, is then copied into
    // code and its text into msgtxt.
    if (jsonResult.getCode() == 20)
    {
      JSONObject data = JsonHelper.getJsonObject(jsonResult.getJson(), "data");
      if (this.keys != null)
      {
        for (int i = 0; i < this.keys.length; i++) {
          result.put(this.keys[i], JsonHelper.getStringOrEmpty(data, this.keys[i]));
        }
      }
      else {
        // With no keys, the whole data object is stored as its JSON text under data.
        result.put("data", data.toString());
      }
      result.put("code", String.valueOf(JsonHelper.getCode(jsonResult.getJson())));
      result.put("msgtxt", String.valueOf(JsonHelper.getText(jsonResult.getJson())));
      // aid is copied from data only for addChartUrl when the server code is 2.
      if ((this.apiName.equals(UrlConstants.addChartUrl)) && (JsonHelper.getCode(jsonResult.getJson()) == 2))
      {
        String aid = JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(jsonResult.getJson(), "data"), "aid");
        result.put("aid", String.valueOf(aid));
      }
    }
    else
    {
      // On a connection failure, code holds the JsonResult code instead of the server's, and no
      // msgtxt is set.
      result.put("code", String.valueOf(jsonResult.getCode()));
      this.activity.showShortMsg("无法连接到服务器，请检查网络设置！");
    }
    // When a resultProvider is present, its getParams() value is returned instead of the built
    // map.
    if (this.resultProvider != null) {
      return this.resultProvider.getParams();
    }
    return result;
  }
  
  protected void onPostExecute(Object result)
  {
    HashMap map = (HashMap)result;
    // The dialog is dismissed even when showProgress was false, and LOGINCALLBACK is set to 0
    // before the callback sees the map.
    this.activity.dismissProgressDialog();
    map.put("LOGINCALLBACK", "0");
    this.callback.accept(map);
  }
}
