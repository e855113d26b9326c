/*
 * Posts parameters through HttpUtils.requestPost on a background thread and gives a MapHandler the
 * reply as a map whose values keep their object types. A MapTransformer, if given, can rewrite the
 * map first. The dialog appears only when showProgress is true, but it is dismissed in every case.
 */
package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PostImgAsyncTaskerObj
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapHandler callback;
  private boolean showProgress = true;
  private String[] keys = null;
  private MapTransformer resultProvider;
  
  public PostImgAsyncTaskerObj(BaseActivity activity, String apiName, MapHandler callback, MapTransformer resultProvider, boolean showProgress)
  {
    this.activity = activity;
    this.apiName = apiName;
    this.callback = callback;
    this.resultProvider = resultProvider;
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
        // The JSONObject itself is stored, not its text.
        result.put("data", data);
      }
      // code is an Integer here but a String in the failure branch, so readers of the map must
      // handle both types.
      result.put("code", Integer.valueOf(JsonHelper.getCode(jsonResult.getJson())));
      result.put("msgtxt", JsonHelper.getText(jsonResult.getJson()));
      // 444 marks that a reply arrived, whatever the server code; 888 below marks a connection
      // failure.
      result.put("errorcode", "444");
    }
    else
    {
      result.put("code", String.valueOf(jsonResult.getCode()));
      result.put("errorcode", "888");
      this.activity.showShortMsg("无法连接到服务器，请检查网络设置！");
    }
    if (this.resultProvider != null) {
      return this.resultProvider.transform(result);
    }
    return result;
  }
  
  protected void onPostExecute(Object result)
  {
    HashMap map = (HashMap)result;
    this.activity.dismissProgressDialog();
    // LOGINCALLBACK is the Integer 0 here, unlike the String "0" used by the other posting tasks.
    map.put("LOGINCALLBACK", Integer.valueOf(0));
    this.callback.handle(map);
  }
}
