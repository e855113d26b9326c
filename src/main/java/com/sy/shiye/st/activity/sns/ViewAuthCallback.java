/*
 * Decides from a reply whether SNSMainActivity shows a purchase dialog or opens the room-man page.
 * The reply counts only with errorcode "444"; its data string is gunzipped and parsed as JSON.
 * have_view_blogger_asset_auth "0" passes content, content_1, content_2 and syceeNumber to
 * showBuyDialog. Any other value opens SNSRoomManMainActivity with roomManId set to
 * activity.userName.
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

final class ViewAuthCallback
    implements MapHandler
{
    final SNSMainActivity activity;

    ViewAuthCallback(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        if ((map == null) || (map.size() == 0) || (!"444".equals((String)map.get("errorcode"))))
            return;
        JSONObject result = null;
        // A decompress or parse failure is swallowed and leaves result null, so nothing is shown.
        try
        {
            result = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data")));
        }
        catch (Exception e)
        {
        }
        if ((result == null) || (result.length() == 0))
            return;
        if ("0".equals(JsonHelper.getStringOrEmpty(result, "have_view_blogger_asset_auth")))
        {
            SNSMainActivity.showBuyDialog(activity, JsonHelper.getStringOrEmpty(result, "content"), JsonHelper.getStringOrEmpty(result, "content_1"), JsonHelper.getStringOrEmpty(result, "content_2"), JsonHelper.getStringOrEmpty(result, "syceeNumber"));
            return;
        }
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSRoomManMainActivity.class), new String[] { "roomManId" }, new String[] { activity.userName }, false);
    }
}
