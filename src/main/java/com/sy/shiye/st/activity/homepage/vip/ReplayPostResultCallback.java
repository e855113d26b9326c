/*
 * Handles the reply to a post from the replay screen. Code 1 sets readChanged, so
 * ReplayBackClickListener returns readCount and goodFlag. Any other code shows msgtxt, and a
 * missing or non-numeric code makes parseInt throw.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class ReplayPostResultCallback implements MapConsumer {
    private final VipPolicyReplayActivity activity;

    ReplayPostResultCallback(VipPolicyReplayActivity vipPolicyReplayActivity) {
        activity = vipPolicyReplayActivity;
    }

    @Override
    public final void accept(HashMap map) {
        if (Integer.parseInt((String) map.get("code")) == 1) {
            activity.readChanged = true;

        } else {
            activity.showShortMsg((String) map.get("msgtxt"));
        }
    }
}
