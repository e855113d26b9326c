/*
 * Applies the read-flag reply to SNSMainActivity when errorcode is "444" and data is non-empty.
 * readFlag "0" hides topIcon, and any other value, including a missing one, shows it. The "open"
 * value is stored in redDotFlag. On page 0 with open "1", the action button appears and the guide
 * dialog may follow; otherwise the button is hidden.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

import org.json.JSONObject;

final class ReadFlagCallback
    implements MapHandler
{
    final SNSMainActivity activity;

    ReadFlagCallback(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        if ((map == null) || (map.size() == 0) || (!"444".equals((String)map.get("errorcode"))))
            return;
        JSONObject data = (JSONObject)map.get("data");
        if ((data == null) || (data.length() == 0))
            return;
        if ("0".equals(JsonHelper.getStringOrEmpty(data, "readFlag")))
            activity.topIcon.setVisibility(View.GONE);
        else
            activity.topIcon.setVisibility(View.VISIBLE);
        // redDotFlag is saved before the page check, so it holds the latest value even when the
        // button stays hidden.
        activity.redDotFlag = JsonHelper.getStringOrEmpty(data, "open");
        if ((activity.currentPage == 0) && ("1".equals(activity.redDotFlag)))
        {
            activity.actionButton.setVisibility(View.VISIBLE);
            // The guide is shown until the user has confirmed it once
            if (SharedPrefsUtil.getInt2(activity.getApplicationContext(), "STOCK_INFO", "SNS_ROOMMAN_FLAG") != 1)
                SNSMainActivity.showGuideDialog(activity);
        }
        else
        {
            activity.actionButton.setVisibility(View.GONE);
        }
    }
}
