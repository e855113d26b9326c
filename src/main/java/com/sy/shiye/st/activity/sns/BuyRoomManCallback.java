/*
 * Handles the reply to a room-man purchase request from SNSMainActivity, using it only when the
 * map is non-empty and errorcode is "444". The "data" string inside the data object is gunzipped
 * and parsed as JSON. When buy_status is "1", the new goldCount goes to the group chat view and
 * the room-man page opens for activity.userName. Otherwise the reply's msgtxt is shown as a short
 * message.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;

import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class BuyRoomManCallback
    implements MapHandler
{
    final SNSMainActivity activity;

    BuyRoomManCallback(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        if ((map == null) || (map.size() == 0) || (!"444".equals((String)map.get("errorcode"))))
            return;
        JSONObject result = null;
        // A decompress or parse failure is swallowed and leaves result null, so the check below
        // returns without any message.
        try
        {
            result = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data")));
        }
        catch (Exception e)
        {
        }
        if ((result == null) || (result.length() == 0))
            return;
        if ("1".equals(JsonHelper.getStringOrEmpty(result, "buy_status")))
        {
            activity.groupChatView.updateAccountInfo(JsonHelper.getStringOrEmpty(result, "goldCount"));
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSRoomManMainActivity.class), new String[] { "roomManId" }, new String[] { activity.userName }, false);
            return;
        }
        activity.showShortMsg((String)map.get("msgtxt"));
    }
}
