/*
 * Handles a server reply map on the main screen: on result "1" it reloads the side menu's stock
 * data and hides the menu button, and otherwise it shows the reply's msgtxt.
 */
package com.sy.shiye.st.activity.us;

import java.util.HashMap;

import org.json.JSONObject;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

final class MainLoginCallback implements MapConsumer {
    final USMainActivity activity;

    MainLoginCallback(USMainActivity activity) {
        this.activity = activity;
    }

    public void accept(HashMap map) {
        try {
            String data2 = (String) map.get("data");
            // A missing or non-JSON "data" value throws here and is only printed, so neither
            // branch runs.
            JSONObject jsonObject1 = new JSONObject(data2);
            String result = JsonHelper.getStringOrEmpty(jsonObject1, "result");
            if ("1".equals(result)) {
                activity.rightMenuView.requesAllStockData(false, false);
                activity.menuButton.setVisibility(View.GONE);
                AppConfig.setChannelName("STOCK_MAIN_TO_PROFESSION");
            } else {
                activity.showShortMsg((String) map.get("msgtxt"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
