/*
 * Handles the reply for the bond account list with status. The "data" string is parsed as JSON and
 * its "status" decides the path. On success, the "bondList" rows, including a creation time field,
 * are shown through the account screen with the stored type.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BondListStatusCallback implements MapConsumer {
    final ZQAccountActivity activity;
    private final String type;

    BondListStatusCallback(ZQAccountActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void accept(HashMap data) {
        try {
            // Only JSON and number format errors are caught here, so any other exception, such as
            // a failed cast of "data", reaches the caller.
            JSONObject jo = new JSONObject((String) data.get("data"));

            if (jo.length() != 0) {
                // Status 0 shows the list, -5 renews the DES key, and other values do nothing. A
                // missing or non-numeric status throws NumberFormatException, which is caught below.
                int status = Integer.parseInt(JsonHelper.getStringOrEmpty(jo, "status"));

                if (status == 0) {
                    List statusAccounts = JsonListMapper.toMapList(
                            new String[] { "attestType", "class", "createTiem", "id", "runStatus", "traderId", "traderLogo", "traderName", "~unique-id~" },
                            new String[] { "attestType", "class", "createTiem", "id", "runStatus", "traderId", "traderLogo", "traderName", "~unique-id~" },
                            JsonHelper.getJsonArray(jo, "bondList"));

                    ZQAccountActivity.showBondStatusList(activity, statusAccounts, type);
                }
                else if (status == -5) {
                    // On -5 the user is told the secure link timed out and a new DES key is
                    // requested; the list is not reloaded here.
                    activity.showShortMsg("安全链接超时，请重新请求！");
                    AppSecurityUtil.requestDesKey(activity);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
