/*
 * Posts parameters through SignedPostUtil.postRequest on a background thread and gives the reply
 * to a MapConsumer as a map on the UI thread. Unlike the plain posting task, it reads data only
 * when the server's code is 0 or 1. Any other code shows the server's text as a short message. The
 * progress dialog stays off unless the four-argument constructor is used.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostImgAsyncTaskerForHttps
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapConsumer callback;
  private boolean showProgress;
  private String[] keys = null;
  private ExtrasSupplier resultProvider;
  
  public PostImgAsyncTaskerForHttps(BaseActivity activity, String apiName, MapConsumer callback)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
  }
  
  /**
   * The byte argument is never read; choosing this constructor is what turns the progress dialog
   * on.
   */
  public PostImgAsyncTaskerForHttps(BaseActivity activity, String apiName, MapConsumer callback, byte withProgress)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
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
      // Only server codes 0 and 1 are accepted: code 2, for example, skips data and shows the
      // server text, but code and msgtxt are still filled below.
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
          // With keys null, the data object is stored as its JSON text.
          result.put("data", data.toString());
        }
      }
      else
      {
        this.activity.showShortMsg(JsonHelper.getText(jsonResult.getJson()));
      }
      // Written for every reply that reached the server, accepted or not, so callers branch on
      // this value.
      result.put("code", String.valueOf(JsonHelper.getCode(jsonResult.getJson())));
      result.put("msgtxt", String.valueOf(JsonHelper.getText(jsonResult.getJson())));
      if ((this.apiName.equals(UrlConstants.addChartUrl)) && (JsonHelper.getCode(jsonResult.getJson()) == 2))
      {
        String aid = JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(jsonResult.getJson(), "data"), "aid");
        result.put("aid", String.valueOf(aid));
      }
    }
    else
    {
      // A connection failure leaves code as the JsonResult code and sets no msgtxt.
      result.put("code", String.valueOf(jsonResult.getCode()));
      this.activity.showShortMsg("无法连接到服务器，请检查网络设置！");
    }
    if (this.resultProvider != null) {
      return this.resultProvider.getExtras();
    }
    return result;
  }
  
  protected void onPostExecute(Object result)
  {
    HashMap map = (HashMap)result;
    // The dialog is dismissed whether or not one was shown, and LOGINCALLBACK 0 is added before
    // the callback runs.
    this.activity.dismissProgressDialog();
    map.put("LOGINCALLBACK", "0");
    this.callback.accept(map);
  }
}
