package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Like PostImgAsyncTasker but sent through SignedPostUtil.postRequest, and "data" is read only
 * when the server code is 0 or 1.
 */
public class PostImgAsyncTaskerForHttps
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapConsumer callback;
  /**
   * Defaults to false. Only the constructor taking a byte turns the dialog on, and it ignores the
   * byte's value.
   */
  private boolean showProgress;
  private String[] keys = null;
  private ExtrasSupplier resultProvider;
  
  public PostImgAsyncTaskerForHttps(BaseActivity paramBaseActivity, String paramString, MapConsumer paramMapConsumer)
  {
    this.activity = paramBaseActivity;
    this.apiName = paramString;
    this.callback = paramMapConsumer;
  }
  
  public PostImgAsyncTaskerForHttps(BaseActivity paramBaseActivity, String paramString, MapConsumer paramMapConsumer, byte paramByte)
  {
    this.activity = paramBaseActivity;
    this.apiName = paramString;
    this.callback = paramMapConsumer;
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
  
  protected Object doInBackground(ArrayList[] paramArrayOfArrayList)
  {
    JsonResult resultbao = SignedPostUtil.postRequest(this.activity, this.apiName, paramArrayOfArrayList[0]);
    HashMap localObject = new HashMap();
    if (resultbao.getCode() == 20)
    {
      // Server codes 0 and 1 count as success. Other codes show the server text but still fill
      // "code" and "msgtxt".
      if ((JsonHelper.getCode(resultbao.getJson()) == 0) || (JsonHelper.getCode(resultbao.getJson()) == 1))
      {
        JSONObject localJSONObject = JsonHelper.getJsonObject(resultbao.getJson(), "data");
        if (this.keys != null)
        {
          for (int i = 0; i < this.keys.length; i++) {
            ((HashMap)localObject).put(this.keys[i], JsonHelper.getStringOrEmpty(localJSONObject, this.keys[i]));
          }
        }
        else {
          ((HashMap)localObject).put("data", localJSONObject.toString());
        }
      }
      else
      {
        this.activity.showShortMsg(JsonHelper.getText(resultbao.getJson()));
      }
      ((HashMap)localObject).put("code", String.valueOf(JsonHelper.getCode(resultbao.getJson())));
      ((HashMap)localObject).put("msgtxt", String.valueOf(JsonHelper.getText(resultbao.getJson())));
      // addChartUrl with code 2 also returns the "aid" from "data".
      if ((this.apiName.equals(UrlConstants.addChartUrl)) && (JsonHelper.getCode(resultbao.getJson()) == 2))
      {
        String str = JsonHelper.getStringOrEmpty(JsonHelper.getJsonObject(resultbao.getJson(), "data"), "aid");
        ((HashMap)localObject).put("aid", String.valueOf(str));
      }
    }
    else
    {
      ((HashMap) localObject).put("code", String.valueOf(resultbao.getCode()));
      this.activity.showShortMsg("无法连接到服务器，请检查网络设置！");
    }
    // resultProvider is never assigned here, so the built map is always returned.
    if (this.resultProvider != null) {
      return this.resultProvider.getExtras();
    }
    return localObject;
  }
  
  protected void onPostExecute(Object paramObject)
  {
    HashMap localHashMap = (HashMap)paramObject;
    // "LOGINCALLBACK" is added on the UI thread, after the map comes back from the worker.
    this.activity.dismissProgressDialog();
    localHashMap.put("LOGINCALLBACK", "0");
    this.callback.accept(localHashMap);
  }
}
