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
    public final void handle(HashMap paramHashMap)
    {
        // Null, empty or non-"444" responses are ignored.
        if ((paramHashMap == null) || (paramHashMap.size() == 0) || (!"444".equals((String)paramHashMap.get("errorcode"))))
            return;
        JSONObject localJSONObject1 = null;
        try
        {
            // data.data is gzip text; any unpack or parse failure leaves the object null and ends
            // handling.
            localJSONObject1 = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)paramHashMap.get("data"), "data")));
        }
        catch (Exception localException)
        {
        }
        if ((localJSONObject1 == null) || (localJSONObject1.length() == 0))
            return;
        // On buy_status "1" the gold count is refreshed before the room man screen opens.
        // Otherwise the server's msgtxt from the outer map is shown.
        if ("1".equals(JsonHelper.getStringOrEmpty(localJSONObject1, "buy_status")))
        {
            activity.groupChatView.updateAccountInfo(JsonHelper.getStringOrEmpty(localJSONObject1, "goldCount"));
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSRoomManMainActivity.class), new String[] { "roomManId" }, new String[] { activity.userName }, false);
            return;
        }
        activity.showShortMsg((String)paramHashMap.get("msgtxt"));
    }
}
