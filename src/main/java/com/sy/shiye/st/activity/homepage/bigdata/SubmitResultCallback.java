/*
 * Handles a save response. Code 1 sets result 218 with an empty Intent and finishes the activity;
 * any other code shows msgtxt as a short message.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Intent;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class SubmitResultCallback implements MapConsumer {
    final BigDataCreateOwnPolicyActivity activity;
    SubmitResultCallback(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public void accept(HashMap resultMap) {
        // code must be a numeric string. A missing or non-numeric value throws from parseInt, and
        // nothing here catches it.
        int code = Integer.parseInt((String) resultMap.get("code"));
        if (code == 1) {
            Intent intent = new Intent();
            this.activity.setResult(218, intent);
            this.activity.finish();
        } else {
            this.activity.showShortMsg((String) resultMap.get("msgtxt"));
        }
    }
}
