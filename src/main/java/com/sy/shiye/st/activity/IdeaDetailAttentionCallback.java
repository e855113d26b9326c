/*
 * Handles the response to the idea request. A LOGINCALLBACK of "606" re-sends the request.
 * Otherwise a "code" of 1 clears HttpUtil's history list, rebuilds the right menu from
 * HttpUtil.getActivities, sets the channel name and hides the share button. Any other code shows
 * the response's msgtxt.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class IdeaDetailAttentionCallback implements MapConsumer {
  final IdeaDetailActivity activity;

  IdeaDetailAttentionCallback(IdeaDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * LOGINCALLBACK "606" sends the request again and skips the result code check.
   */
  public final void accept(HashMap result) {
    // If reading LOGINCALLBACK fails, for example because the value is not a String, the error is
    // only logged and the code check still runs.
    try {
      String loginCallback = (String) result.get("LOGINCALLBACK");
      if ("606".equals(loginCallback)) {
        IdeaDetailActivity.postIdeaInfo(this.activity);
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // A missing or non-numeric code throws here; the catch below only logs it, so the user sees
      // no message.
      int code = Integer.parseInt((String) result.get("code"));
      if (code == 1) {
        //请求成功
        HttpUtil.getHistoryList().clear();
        this.activity.rightMenuView.formartRightNextData(HttpUtil.getActivities());//刷新右边的菜单
        AppConfig.setChannelName("IDEA_FOR_RESUME");
        this.activity.shareButton.setVisibility(View.GONE);
        return;
      }
      String errormsg = (String) result.get("msgtxt");
      this.activity.showShortMsg(errormsg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
