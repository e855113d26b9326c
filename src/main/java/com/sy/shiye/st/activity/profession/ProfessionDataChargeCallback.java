/*
 * Reacts to a charge reply: code 0 reloads the activity's data and records a flag string through
 * AppConfig, and any other code shows the reply's msgtxt.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

final class ProfessionDataChargeCallback implements MapConsumer {
    final ProfessionDataActivity activity;
    ProfessionDataChargeCallback(ProfessionDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap resultMap2) {
        // The code arrives as a string; a missing or non-numeric value makes parseInt throw out of
        // accept.
        int code = Integer.parseInt((String) resultMap2.get("code"));
        if(code == 0)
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
