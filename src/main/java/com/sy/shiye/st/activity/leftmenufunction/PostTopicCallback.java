/*
 * Handles the server's answer to posting a topic from StairsTopicActivity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class PostTopicCallback implements MapConsumer {
    final StairsTopicActivity activity;
    private final String pic;
    private final String voteStr;
    private final String talk;
    private final String link;

    PostTopicCallback(StairsTopicActivity activity, String pic, String voteStr, String talk, String link) {
        this.activity = activity;
        this.pic = pic;
        this.voteStr = voteStr;
        this.talk = talk;
        this.link = link;
    }

    @Override
    public final void accept(HashMap result) {
        // Code "1" sets result code 215 and closes the screen, so the launching activity receives
        // 215 in its result callback.
        if ("1".equals(result.get("code"))) {
            activity.setResult(215);
            activity.finish();
        } else {
            // Any other code shows msgtxt and keeps the screen open, so the input is not lost.
            activity.showShortMsg((String) result.get("msgtxt"));
        }
    }
}
