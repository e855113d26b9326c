/*
 * Merges the user's own talk list response into StairsActivity, using the same steps as the
 * all-talks callback. When errorcode is not "444", it undoes the page step and stops the
 * indicators. Otherwise it maps "list" into rows with thirteen keys and reads "isDiv". It then
 * refreshes, appends or binds the rows, passing isDiv to refresh and bind only.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class StairsUserTalkListCallback implements MapHandler {
    final StairsActivity activity;
    private final boolean isRefresh;

    StairsUserTalkListCallback(StairsActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap result) {
        if (!"444".equals(result.get("errorcode"))) {
            // A failed load-more undoes its page step, so the same page is requested again next
            // time.
            if (!isRefresh && activity.pageNum > 1) activity.pageNum--;
            activity.listView.completeRefresh();
            activity.listView.completeLoad();
            return;
        }
        JSONObject data = (JSONObject) result.get("data");
        String[] keys = new String[] { "talkId", "userId", "nickname", "headPic", "talk", "createTime", "talkFlag",
                "forumVoteList", "voteFlag", "pic", "goodFlag", "goodTotal", "commentCount" };
        List list = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(data, "list"));
        // isDiv comes back as an empty string when the field is absent.
        String isDiv = JsonHelper.getStringOrEmpty(data, "isDiv");
        if (isRefresh) {
            StairsActivity.refreshList(activity, list, isDiv);
        } else if (activity.pageNum > 1) {
            StairsActivity.appendList(activity, list);
        } else {
            StairsActivity.bindList(activity, list, isDiv);
        }
    }
}
