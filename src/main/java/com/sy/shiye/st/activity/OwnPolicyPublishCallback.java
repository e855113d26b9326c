/*
 * Handles a publish response and keeps the title, content and policy data so the same publish can
 * be sent again.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class OwnPolicyPublishCallback implements MapConsumer {
    final BigDataOwnPolicyActivity activity;
    private final String title;
    private final String content;
    private final String dataStr;

    OwnPolicyPublishCallback(BigDataOwnPolicyActivity activity, String title, String content, String dataStr) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.dataStr = dataStr;
    }

    @Override
    public final void accept(HashMap hashmap) {
        // When LOGINCALLBACK is "606", it calls publishPolicy again with the stored values and
        // skips the result check.
        if ("606".equals(hashmap.get("LOGINCALLBACK"))) {
            BigDataOwnPolicyActivity.publishPolicy(activity, title, content, dataStr);
            return;
        }
        try {
            // A "code" of 1 dismisses the dialog, shows a short message and finishes the activity,
            // and any other number shows msgtxt; a missing or non-numeric code throws, which is
            // printed, so no message appears.
            if (Integer.parseInt((String) hashmap.get("code")) == 1) {
                activity.editDialog.dismiss();
                activity.showShortMsg("\u53d1\u5e03\u6210\u529f");
                activity.finish();
            } else {
                activity.showShortMsg((String) hashmap.get("msgtxt"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
