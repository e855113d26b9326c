/*
 * Handles the post-reply response. It keeps the reply text and all four picture strings, so the
 * identical post can be sent again.
 */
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

    ShareReplayPostCallback(ShareReplayActivity activity, String content, String pic1, String pic2, String pic3, String pic4) {
        this.activity = activity;
        this.content = content;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
    }

    @Override
    public final void accept(HashMap hashmap) {
        // A "LOGINCALLBACK" of "606" resends the same post through postShare and skips the result
        // handling below.
        if ("606".equals(hashmap.get("LOGINCALLBACK"))) {
            ShareReplayActivity.postShare(activity, content, pic1, pic2, pic3, pic4);
            return;
        }
        try {
            // A "code" of 1 shows a short message and closes the screen. Other codes show
            // "msgtxt". A missing or non-numeric code throws and is only logged.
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
