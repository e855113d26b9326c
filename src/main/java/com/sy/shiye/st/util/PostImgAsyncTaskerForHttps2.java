/*
 * Sends a signed POST on a background thread and hands the reply map to a MapHandler. A received
 * reply is marked with errorcode 444 and a connection failure with 888. The server code is kept
 * under msgcode, and the parsed data object is stored as is, not as text. A MapTransformer given
 * to the second constructor can rewrite the map before delivery; that constructor also forces the
 * progress dialog on.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostImgAsyncTaskerForHttps2
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapHandler callback;
  private boolean showProgress;
  private String[] keys = null;
  private MapTransformer resultProvider;
  
  public PostImgAsyncTaskerForHttps2(BaseActivity activity, String apiName, MapHandler callback, boolean showProgress)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
    this.showProgress = showProgress;
  }
  
  public PostImgAsyncTaskerForHttps2(BaseActivity activity, String apiName, MapHandler callback, MapTransformer resultProvider)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
    this.resultProvider = resultProvider;
    this.showProgress = true;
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
    JsonResult jsonResult = SignedPostUtil.postRequest(this.activity, this.apiName, params[0]);
    HashMap result = new HashMap();
    if (jsonResult.getCode() == 20)
    {
      // Only server codes 0 and 1 copy data; unlike PostImgAsyncTaskerForHttps, other codes show
      // no message.
      if ((JsonHelper.getCode(jsonResult.getJson()) == 0) || (JsonHelper.getCode(jsonResult.getJson()) == 1))
      {
        JSONObject data = JsonHelper.getJsonObject(jsonResult.getJson(), "data");
        if (this.keys != null)
        {
          for (int i = 0; i < this.keys.length; i++) {
            result.put(this.keys[i], JsonHelper.getStringOrEmpty(data, this.keys[i]));
          }
        }
        else {
          // The JSONObject itself is stored, so the map mixes String and JSONObject values.
          result.put("data", data);
        }
      }
      // 444 is set for every reply received, whatever the server's code, so callers read msgcode
      // for the outcome.
      result.put("errorcode", "444");
      result.put("msgtxt", String.valueOf(JsonHelper.getText(jsonResult.getJson())));
      result.put("msgcode", String.valueOf(JsonHelper.getCode(jsonResult.getJson())));
      if ((this.apiName.equals(UrlConstants.addChartUrl)) && (JsonHelper.getCode(jsonResult.getJson()) == 2))
      {
        String aid = JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(jsonResult.getJson(), "data"), "aid");
        result.put("aid", String.valueOf(aid));
      }
    }
    else
    {
      // 888 marks a failed connection; this branch writes neither msgcode nor msgtxt.
      result.put("errorcode", "888");
      this.activity.showShortMsg("无法连接到服务器，请检查网络设置！");
    }
    if (this.resultProvider != null) {
      // The transformer gets the finished map, and its result is what onPostExecute casts to
      // HashMap and delivers.
      return this.resultProvider.transform(result);
    }
    return result;
  }
  
  protected void onPostExecute(Object result)
  {
    HashMap map = (HashMap)result;
    this.activity.dismissProgressDialog();
    map.put("LOGINCALLBACK", "0");
    this.callback.handle(map);
  }
}
