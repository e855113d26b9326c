/*
 * Handles a user-info response. When errorcode is "444" and the data is non-empty, an empty
 * unionid shows an authorisation-failed message. Otherwise it logs in with an account name derived
 * from unionid and stores nickname and headimgurl on the activity.
 */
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

  UnionIdCallback(WXEntryActivity activity)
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
          if (CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(json, "unionid")))
          {
            this.activity.showShortMsg("授权失败，请重新授权!");
          }
          else
          {
            // The account name is unionid with underscores removed and then lowercased, e.g.
            // "Ab_C1" becomes "abc1". The login type passed is "wx".
            WXEntryActivity.loginWithAccount(this.activity, JsonHelper.getStringOrEmpty(json, "unionid").replace("_", "").toLowerCase(), "shiye1805", "wx");
            // nickname goes into sharedContentId and headimgurl into sharedRoomId, the pair that
            // LoginResultHandler passes on as nickName and picUrl.
            this.activity.sharedContentId = JsonHelper.getStringOrEmpty(json, "nickname");
            this.activity.sharedRoomId = JsonHelper.getStringOrEmpty(json, "headimgurl");
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
