/*
 * Refreshes the policy list whenever any message arrives, by calling notifyDataSetChanged on
 * policyAdapter once it exists; the message's contents are ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

final class OwnPolicyHandler extends Handler {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyHandler(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (activity.policyAdapter != null) {
            activity.policyAdapter.notifyDataSetChanged();
        }
    }
}
