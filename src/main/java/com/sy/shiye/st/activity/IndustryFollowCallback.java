/*
 * Handles the response to following the whole selected industry. The "data" value is a JSON string
 * whose "result" of 1 means success. On success the channel name is updated and the selected
 * industry is marked valid "1". Its tip then reads as followed, the close button is hidden and the
 * list is redrawn. On any other result, msgtxt is shown.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class IndustryFollowCallback implements MapConsumer {
  final IndustryActivity activity;

  IndustryFollowCallback(IndustryActivity activity) {
    this.activity = activity;
  }

  public final void accept(HashMap result) {
    try {
      if (Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject(
          (String) result.get("data")), "result")) == 1) {
        // Channel transitions: "IDEA_FORRESUME" becomes "INDUSTRY_IDEA_CHANGE_RESUME". That value
        // itself is kept, and any other value becomes "INDUSTRY_CHANGE_RESUME".
        if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
          AppConfig.setChannelName("INDUSTRY_IDEA_CHANGE_RESUME");
        } else if (!"INDUSTRY_IDEA_CHANGE_RESUME"
            .equals(AppConfig.getChannelName())) {
          AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME");
        }
        // Without data or an adapter, only the channel name changes.
        if ((this.activity.dataList != null)
            && (this.activity.dataList.size() != 0)
            && (this.activity.industryAdapter != null)) {
          HashMap industry = (HashMap) this.activity.dataList
              .get(this.activity.industryAdapter.getCurrentPosition());
          industry.put("valid", "1");
          this.activity.tipText.setText("已关注"
              + (String) industry.get("logoName") + "行业");
          this.activity.closeButton.setVisibility(View.INVISIBLE);
          this.activity.industryAdapter.notifyDataSetChanged();
        }
      } else {
        String msg = (String) result.get("msgtxt");
        activity.showShortMsg(msg);
      }
    } catch (JSONException e) {
      // A data string that is not JSON, or a non-numeric result, is only logged, and the user sees
      // no message.
      e.printStackTrace();
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}
