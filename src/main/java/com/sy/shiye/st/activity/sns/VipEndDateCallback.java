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
    public final void handle(HashMap paramHashMap)
    {
        try
        {
            // msgcode must parse as an integer; a missing or non-numeric value throws
            // NumberFormatException, which the catch below logs.
            if (("444".equals((String)paramHashMap.get("errorcode"))) && (Integer.parseInt((String)paramHashMap.get("msgcode")) == 1))
            {
                String str = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)paramHashMap.get("data"), "data"));
                if (!CommonUtils.isEmpty(str))
                {
                    JSONObject localJSONObject = new JSONObject(str);
                    // An empty object or empty vipEndDate leaves the account info as it is.
                    if ((localJSONObject.length() != 0) && (!CommonUtils.isEmpty(JsonHelper.getStringOrEmpty(localJSONObject, "vipEndDate"))))
                        activity.groupChatView.updateAccountInfo(JsonHelper.getStringOrEmpty(localJSONObject, "vipEndDate"));
                }
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
