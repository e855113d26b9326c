/*
 * Handles the sign-in response. When "code" inside "data" is "1", it reloads members as a refresh
 * and shows "签到成功！" (sign-in succeeded). Otherwise it shows the response's "msgtxt".
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class SignInCallback implements MapHandler {
 SignInCallback(SNSIntegralView v) {
  this.view = v;
 }

 @Override
 public final void handle(HashMap dataMap) {
  if ("1".equals(JsonHelper.getStringOrEmpty(
    (JSONObject) dataMap.get("data"), "code"))) {
   this.view.loadMembers(true, false);

   this.view.mContext.showShortMsg("签到成功！");
  } else {
   this.view.mContext
     .showShortMsg((String) dataMap.get("msgtxt"));
  }
 }

 final SNSIntegralView view;
}
