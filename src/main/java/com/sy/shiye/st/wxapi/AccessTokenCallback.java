package com.sy.shiye.st.wxapi;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class AccessTokenCallback
  implements MapHandler
{
  final WXEntryActivity activity;

  AccessTokenCallback(WXEntryActivity paramWXEntryActivity)
  {
    this.activity = paramWXEntryActivity;
  }

  @Override
  public final void handle(HashMap paramHashMap)
  {
    try
    {
      if ("444".equals((String)paramHashMap.get("errorcode")))
      {
        JSONObject localJSONObject = new JSONObject((String)paramHashMap.get("data"));
        if (localJSONObject.length() != 0)
        {
          String str1 = JsonHelper.getStringOrEmpty(localJSONObject, "access_token");
          String str2 = JsonHelper.getStringOrEmpty(localJSONObject, "openid");
          WXEntryActivity.requestWxUserInfo(this.activity, str1, str2);
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
