/*
 * Parses the bond account reply, whose "data" entry is a JSON string, into a list of maps holding
 * the listed account fields from "bondList". It hands that list, with the stored type, to the
 * account screen for display.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class BondListCallback implements MapConsumer {
    final ZQAccountActivity activity;
    private final String type;

    BondListCallback(ZQAccountActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void accept(HashMap data) {
        try {
            JSONObject jo = new JSONObject((String) data.get("data"));

            // An empty JSON object skips display; malformed JSON is only logged.
            if (jo.length() != 0) {
                List accounts = JsonListMapper.toMapList(
                        new String[] { "attestType", "class", "id", "runStatus", "traderId", "traderLogo", "traderName", "~unique-id~", "tradeInfo" },
                        new String[] { "attestType", "class", "id", "runStatus", "traderId", "traderLogo", "traderName", "~unique-id~", "tradeInfo" },
                        JsonHelper.getJsonArray(jo, "bondList"));

                ZQAccountActivity.showAccountList(activity, accounts, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
