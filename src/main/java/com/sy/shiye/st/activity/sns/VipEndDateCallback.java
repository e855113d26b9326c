/*
 * Passes vipEndDate to groupChatView.updateAccountInfo when the reply has errorcode "444" and
 * msgcode 1, after gunzipping and parsing the data string as JSON.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class VipEndDateCallback
    implements MapHandler
{
    final SNSMainActivity activity;

    VipEndDateCallback(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        try
        {
            // msgcode is parsed as an int, so a missing or non-numeric value throws, is caught
            // below, and the reply changes nothing.
            if (("444".equals((String)map.get("errorcode"))) && (Integer.parseInt((String)map.get("msgcode")) == 1))
            {
                String str = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data"));
                if (!CommonUtils.isEmpty(str))
                {
                    JSONObject result = new JSONObject(str);
                    // An empty object or a blank vipEndDate leaves the current account info
                    // unchanged.
                    if ((result.length() != 0) && (!CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(result, "vipEndDate"))))
                        activity.groupChatView.updateAccountInfo(JsonHelper.getStringOrEmpty(result, "vipEndDate"));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
