package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class OwnPolicyPublishCallback implements MapConsumer {
    final BigDataOwnPolicyActivity activity;
    private final String title;
    private final String content;
    private final String dataStr;

    OwnPolicyPublishCallback(BigDataOwnPolicyActivity activity0, String title0, String content0, String dataStr0) {
        activity = activity0;
        title = title0;
        content = content0;
        dataStr = dataStr0;
    }

    @Override
    public final void accept(HashMap hashmap) {
        if ("606".equals(hashmap.get("LOGINCALLBACK"))) {
            BigDataOwnPolicyActivity.publishPolicy(activity, title, content, dataStr);
            return;
        }
        try {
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
