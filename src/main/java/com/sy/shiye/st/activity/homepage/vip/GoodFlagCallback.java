/*
 * Handles a server reply map. A code of 1 sets the activity's goodFlag to "1"; any other code
 * shows the reply's msgtxt as a short message.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class GoodFlagCallback implements MapConsumer {
    final VipPolicyDetailActivity activity;

    GoodFlagCallback(VipPolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap map) {
        if (Integer.parseInt((String) map.get("code")) == 1) {
            this.activity.goodFlag = "1";
        } else {
            this.activity.showShortMsg((String) map.get("msgtxt"));
        }
    }
}
