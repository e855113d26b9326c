/*
 * Merges a special list response into SpecialAllActivity. When errorcode is not "444", it rolls
 * back the page step and stops the list's refresh and load indicators. Otherwise it gunzips the
 * nested "data" string, maps "colunmList" to rows with seven keys, and refreshes, appends or binds
 * the list depending on isRefresh and pageNum.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class SpecialAllListCallback implements MapHandler {
    final SpecialAllActivity activity;
    private final boolean isRefresh;

    SpecialAllListCallback(SpecialAllActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap result) {
        if (!"444".equals(result.get("errorcode"))) {
            // Load-more raises pageNum before requesting, so a failed page is undone: pageNum 3
            // goes back to 2 and the next load-more asks for 3 again. Refreshes and page 1 are
            // left unchanged.
            if (!isRefresh && activity.pageNum > 1) activity.pageNum--;
            activity.listView.completeRefresh();
            activity.listView.completeLoad();
            return;
        }
        // If decoding or parsing throws, list stays null and is still handed to the activity
        // below.
        List list = null;
        try {
            JSONObject json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data")));
            String[] keys = new String[] { "contentId", "title", "summary", "name", "headPic", "createTime", "readFlag" };
            // The same array serves as source and target keys, so each row map keeps the JSON
            // field names.
            list = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(json, "colunmList"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isRefresh) {
            SpecialAllActivity.refreshList(activity, list);
        } else if (activity.pageNum > 1) {
            SpecialAllActivity.appendList(activity, list);
        } else {
            activity.bindAdapter(list);
        }
    }
}
