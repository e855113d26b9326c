package com.sy.shiye.st.util;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Unsigned POST variant that keeps typed values. "code" is an Integer on success but a String on
 * transport failure, and "LOGINCALLBACK" is Integer 0.
 */
public class PostImgAsyncTaskerObj
  extends AsyncTask<ArrayList, Integer, Object>
{
  private BaseActivity activity;
  private String apiName;
  private MapHandler callback;
  private boolean showProgress = true;
  private String[] keys = null;
  private MapTransformer resultProvider;
  
  public PostImgAsyncTaskerObj(BaseActivity paramBaseActivity, String paramString, MapHandler paramMapHandler, MapTransformer paramParamsSupplier, boolean paramBoolean)
  {
    this.activity = paramBaseActivity;
    this.apiName = paramString;
    this.callback = paramMapHandler;
    this.resultProvider = paramParamsSupplier;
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
    // "errorcode" is "444" after transport success and "888" after failure, so callers can branch
    // without checking the type of "code".
    if (resultbao.getCode() == 20)
    {
      JSONObject localJSONObject = JsonHelper.getJsonObject(resultbao.getJson(), "data");
      if (this.keys != null)
      {
        for (int i = 0; i < this.keys.length; i++) {
          ((HashMap)localObject).put(this.keys[i], JsonHelper.getStringOrEmpty(localJSONObject, this.keys[i]));
        }
      }
      else {
        ((HashMap)localObject).put("data", localJSONObject);
      }
      ((HashMap)localObject).put("code", Integer.valueOf(JsonHelper.getCode(resultbao.getJson())));
      ((HashMap)localObject).put("msgtxt", JsonHelper.getText(resultbao.getJson()));
      ((HashMap)localObject).put("errorcode", "444");
    }
    else
    {
      ((HashMap) localObject).put("code", String.valueOf(resultbao.getCode()));
      ((HashMap) localObject).put("errorcode", "888");
      this.activity.showShortMsg("无法连接到服务器，请检查网络设置！");
    }
    // The transformer from the constructor gets the built map. Whatever it returns must be a
    // HashMap for the cast in onPostExecute.
    if (this.resultProvider != null) {
      return this.resultProvider.transform(localObject);
    }
    return localObject;
  }
  
  protected void onPostExecute(Object paramObject)
  {
    HashMap localHashMap = (HashMap)paramObject;
    this.activity.dismissProgressDialog();
    localHashMap.put("LOGINCALLBACK", Integer.valueOf(0));
    this.callback.handle(localHashMap);
  }
}
