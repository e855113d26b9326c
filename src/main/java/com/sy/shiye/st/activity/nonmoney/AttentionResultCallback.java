/*
 * Handles the server's reply to a follow request. It reads a numeric "result" from the JSON text
 * in the map's "data" entry. A result of 1 reloads the right menu's money data, hides the warning
 * button and sets the channel name. Any other result shows the map's "msgtxt" to the user.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class AttentionResultCallback implements MapConsumer {
   final NonMoneyCurrencyActivity activity;

   AttentionResultCallback(NonMoneyCurrencyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(HashMap map) {
      try {
         int result = Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String)map.get("data")), "result"));
         if(result == 1) {
            this.activity.rightMenuView.requesMoneyData(false);
            this.activity.warningButton.setVisibility(View.GONE);
            AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
         } else {
            this.activity.showShortMsg((String)map.get("msgtxt"));
         }

      } catch (NumberFormatException e) {
         this.activity.showShortMsg((String)map.get("msgtxt"));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
