package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class IdeaDetailAttentionCallback implements MapConsumer {
  final IdeaDetailActivity activity;

  IdeaDetailAttentionCallback(IdeaDetailActivity paramIdeaDetailActivity) {
    this.activity = paramIdeaDetailActivity;
  }

  /**
   * LOGINCALLBACK "606" sends the request again and skips the result code check.
   */
  public final void accept(HashMap paramHashMap) {
    try {
      String str = (String) paramHashMap.get("LOGINCALLBACK");
      if ("606".equals(str)) {
        IdeaDetailActivity.postIdeaInfo(this.activity);
        return;
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    try {
      // A missing or non-numeric code throws here and is only logged, so no message is shown.
      int i = Integer.parseInt((String) paramHashMap.get("code"));
      if (i == 1) {
        //请求成功
        HttpUtil.getHistoryList().clear();
        this.activity.rightMenuView.formartRightNextData(HttpUtil.getActivities());//刷新右边的菜单
        AppConfig.setChannelName("IDEA_FOR_RESUME");
        this.activity.shareButton.setVisibility(View.GONE);
        return;
      }
      // Any code other than 1 shows the server's msgtxt.
      IdeaDetailActivity localIdeaDetailActivity = this.activity;
      String errormsg = (String) paramHashMap.get("msgtxt");
      localIdeaDetailActivity.showShortMsg(errormsg);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
