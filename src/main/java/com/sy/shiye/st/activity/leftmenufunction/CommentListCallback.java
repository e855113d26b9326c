/*
 * Applies the talk-detail response to the stairs detail screen. Only errorcode "444" is processed;
 * any other response returns without changes. On 444 the comment count is always stored. The talk
 * header and picture URL are filled only while rpChanged is false. The commentList array is then
 * mapped into rows for showComments.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class CommentListCallback implements MapHandler {
    final StairsDetailActivity activity;

    CommentListCallback(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        if (!"444".equals(result.get("errorcode"))) {
            return;
        }
        JSONObject data = (JSONObject) result.get("data");
        JSONObject talk = JsonHelper.getJsonObject(data, "talk");
        activity.rpCount = JsonHelper.getStringOrEmpty(talk, "commentCount");
        // When rpChanged is true, the header and picUrl keep their current values, and only the
        // count and the comments are refreshed.
        if (!activity.rpChanged) {
            activity.picUrl = JsonHelper.getStringOrEmpty(talk, "pic");
            StairsDetailActivity.showTalkDetail(activity, JsonHelper.getStringOrEmpty(talk, "talk"),
                    JsonHelper.getStringOrEmpty(talk, "createTime"), JsonHelper.getStringOrEmpty(talk, "nickname"),
                    JsonHelper.getStringOrEmpty(talk, "headPic"), JsonHelper.getStringOrEmpty(talk, "talkFlag"),
                    JsonHelper.getStringOrEmpty(talk, "voteFlag"), JsonHelper.getStringOrEmpty(talk, "forumVoteList"),
                    JsonHelper.getStringOrEmpty(talk, "link"), JsonHelper.getStringOrEmpty(talk, "goodTotal"),
                    JsonHelper.getStringOrEmpty(talk, "goodFlag"));
        }
        // The same array is passed as both key lists, so the rows keep the JSON field names, such
        // as "comment" and "userId".
        String[] keys = new String[] { "comment", "nickname", "createTime", "headPic", "userId", "baseContent" };
        StairsDetailActivity.showComments(activity, JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(data, "commentList")));
    }
}
