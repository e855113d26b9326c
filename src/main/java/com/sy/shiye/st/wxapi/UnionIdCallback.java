package com.sy.shiye.st.wxapi;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class UnionIdCallback
  implements MapHandler
{
  final WXEntryActivity activity;

  UnionIdCallback(WXEntryActivity paramWXEntryActivity)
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
          if (CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(localJSONObject, "unionid")))
          {
            this.activity.showShortMsg("授权失败，请重新授权!");
          }
          else
          {
            WXEntryActivity.loginWithAccount(this.activity, JsonHelper.getStringOrEmpty(localJSONObject, "unionid").replace("_", "").toLowerCase(), "shiye1805", "wx");
            this.activity.sharedContentId = JsonHelper.getStringOrEmpty(localJSONObject, "nickname");
            this.activity.sharedRoomId = JsonHelper.getStringOrEmpty(localJSONObject, "headimgurl");
          }
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
