/*
 * Handles the reset response. The server's msgtxt is shown in both branches, and the screen closes
 * only when code parses to 1.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class ResetPsCallback implements MapConsumer {
    final ResetPsActivity activity;

    ResetPsCallback(ResetPsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap hashmap) {
        // Integer.parseInt throws if code is missing or not numeric; a code of "01" still counts
        // as 1.
        if (Integer.parseInt((String)hashmap.get("code")) == 1) {
            activity.showShortMsg((String)hashmap.get("msgtxt"));
            activity.finish();
        } else {
            activity.showShortMsg((String)hashmap.get("msgtxt"));
        }
    }
}
