package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * POSTs the first ArrayList to apiName on a worker thread and passes a raw HashMap to callback,
 * tagged with "LOGINCALLBACK" = "0".
 */
public class PostImgAsyncTasker
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapConsumer callback;
  /**
   * The dialog is shown unless the four-argument constructor passes false.
   */
  private boolean showProgress = true;
  private String[] keys = null;
  private ParamsSupplier resultProvider;
  
  public PostImgAsyncTasker(BaseActivity paramBaseActivity, String paramString, MapConsumer paramMapConsumer)
  {
    this.activity = paramBaseActivity;
    this.apiName = paramString;
    this.callback = paramMapConsumer;
  }
  
  public PostImgAsyncTasker(BaseActivity paramBaseActivity, String paramString, MapConsumer paramMapConsumer, boolean paramBoolean)
  {
    this.activity = paramBaseActivity;
    this.apiName = paramString;
    this.callback = paramMapConsumer;
    this.showProgress = paramBoolean;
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
    JsonResult resultbao = HttpUtils.requestPost(this.activity, this.apiName, paramArrayOfArrayList[0]);
    HashMap localObject = new HashMap();
    if (resultbao.getCode() == 20)
    {
      JSONObject localJSONObject = JsonHelper.getJsonObject(resultbao.getJson(), "data");
      // keys is never assigned in this class, so the whole "data" object is stored as a string
      // under "data".
      if (this.keys != null)
      {
        for (int i = 0; i < this.keys.length; i++) {
          ((HashMap)localObject).put(this.keys[i], JsonHelper.getStringOrEmpty(localJSONObject, this.keys[i]));
        }
      }
      else {
        ((HashMap)localObject).put("data", localJSONObject.toString());
      }
      ((HashMap)localObject).put("code", String.valueOf(JsonHelper.getCode(resultbao.getJson())));
      ((HashMap)localObject).put("msgtxt", String.valueOf(JsonHelper.getText(resultbao.getJson())));
      // For addChartUrl with server code 2, the "aid" inside "data" is also copied out.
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
    // resultProvider is never assigned here, so the map built above is what reaches onPostExecute.
    if (this.resultProvider != null) {
      return this.resultProvider.getParams();
    }
    return localObject;
  }
  
  protected void onPostExecute(Object paramObject)
  {
    HashMap localHashMap = (HashMap)paramObject;
    // Dismissed unconditionally, even when showProgress kept the dialog from appearing.
    this.activity.dismissProgressDialog();
    localHashMap.put("LOGINCALLBACK", "0");
    this.callback.accept(localHashMap);
  }
}
