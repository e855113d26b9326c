/*
 * Handles the reply to the professional-version request, reading the "result" field from the JSON
 * "data" string. Result 1 reloads all stock data in the right menu, hides the action button and
 * sets the channel name. Any other numeric result, or a non-numeric one, shows the server's
 * msgtxt; other exceptions are only printed.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

/**
 * 专业版回调
 */
final class MainProfessionCallback implements MapConsumer {
    final MainActivity activity;

    MainProfessionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap map) {
        try {
            JSONObject dataObj = new JSONObject((String) map.get("data"));
            int statusCode = Integer.parseInt(JsonHelper.getStringOrEmpty(dataObj, "result"));

            if (statusCode == 1) {
                activity.rightMenuView.requesAllStockData(false, false);
                activity.actionButton.setVisibility(View.GONE);
                AppConfig.setChannelName("STOCK_MAIN_TO_PROFESSION");
            } else {
                activity.showShortMsg((String) map.get("msgtxt"));
            }
        } catch (NumberFormatException e) {
            activity.showShortMsg((String) map.get("msgtxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
