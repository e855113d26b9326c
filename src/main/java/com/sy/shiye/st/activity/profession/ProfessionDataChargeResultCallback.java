/*
 * Handles a charge-result reply in the same way as the charge callback, but here code 1 reloads
 * the data and records the flag through AppConfig.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

final class ProfessionDataChargeResultCallback implements MapConsumer {
    final ProfessionDataActivity activity;
    ProfessionDataChargeResultCallback(ProfessionDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap resultMap2) {
        int code = Integer.parseInt((String)resultMap2.get("code"));
        // Success here is 1, so a reply with code 0 takes the message branch and shows msgtxt.
        if(code == 1)
        {
            activity.loadData();
            AppConfig.setChannelName("DATA_CHARGE_FALG");
        }
        else
        {
            activity.showShortMsg((String) resultMap2.get("msgtxt"));
        }
    }
}
