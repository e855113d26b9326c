/*
 * Handles the response map from an access-token request. Only when errorcode equals the string
 * "444" and the data JSON object is non-empty does it read access_token and openid and pass them
 * with the activity to WXEntryActivity.requestWxUserInfo.
 */
package com.sy.shiye.st.wxapi;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class AccessTokenCallback
  implements MapHandler
{
  final WXEntryActivity activity;

  AccessTokenCallback(WXEntryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handle(HashMap map)
  {
    try
    {
      if ("444".equals((String)map.get("errorcode")))
      {
        JSONObject json = new JSONObject((String)map.get("data"));
        if (json.length() != 0)
        {
          String accessToken = JsonHelper.getStringOrEmpty(json, "access_token");
          String openId = JsonHelper.getStringOrEmpty(json, "openid");
          WXEntryActivity.requestWxUserInfo(this.activity, accessToken, openId);
        }
      }
    }
    catch (Exception e)
    {
      // Any exception, such as data that is not valid JSON, is printed, and no further call is
      // made.
      e.printStackTrace();
    }
  }
}
