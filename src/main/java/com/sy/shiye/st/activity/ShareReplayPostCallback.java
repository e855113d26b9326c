package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class ShareReplayPostCallback implements MapConsumer {
    final ShareReplayActivity activity;
    private final String content;
    private final String pic1;
    private final String pic2;
    private final String pic3;
    private final String pic4;

    ShareReplayPostCallback(ShareReplayActivity activity0, String content0, String pic10, String pic20, String pic30, String pic40) {
        activity = activity0;
        content = content0;
        pic1 = pic10;
        pic2 = pic20;
        pic3 = pic30;
        pic4 = pic40;
    }

    @Override
    public final void accept(HashMap hashmap) {
        if ("606".equals(hashmap.get("LOGINCALLBACK"))) {
            ShareReplayActivity.postShare(activity, content, pic1, pic2, pic3, pic4);
            return;
        }
        try {
            if (Integer.parseInt((String) hashmap.get("code")) == 1) {
                activity.showShortMsg("\u53d1\u8868\u6210\u529f");
                activity.finish();
            } else {
                activity.showShortMsg((String) hashmap.get("msgtxt"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
