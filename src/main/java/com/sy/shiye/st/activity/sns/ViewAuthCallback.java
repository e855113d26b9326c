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
    public final void handle(HashMap paramHashMap)
    {
        if ((paramHashMap == null) || (paramHashMap.size() == 0) || (!"444".equals((String)paramHashMap.get("errorcode"))))
            return;
        JSONObject localJSONObject1 = null;
        try
        {
            // The payload is a gzip string under data.data; failure to unpack or parse leaves the
            // object null and the response is dropped.
            localJSONObject1 = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)paramHashMap.get("data"), "data")));
        }
        catch (Exception localException)
        {
        }
        if ((localJSONObject1 == null) || (localJSONObject1.length() == 0))
            return;
        // A value of "0" offers the purchase dialog with three texts and syceeNumber. Any other
        // value opens the room man screen with userName as roomManId.
        if ("0".equals(JsonHelper.getStringOrEmpty(localJSONObject1, "have_view_blogger_asset_auth")))
        {
            SNSMainActivity.showBuyDialog(activity, JsonHelper.getStringOrEmpty(localJSONObject1, "content"), JsonHelper.getStringOrEmpty(localJSONObject1, "content_1"), JsonHelper.getStringOrEmpty(localJSONObject1, "content_2"), JsonHelper.getStringOrEmpty(localJSONObject1, "syceeNumber"));
            return;
        }
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSRoomManMainActivity.class), new String[] { "roomManId" }, new String[] { activity.userName }, false);
    }
}
