/*
 * Shows the response of an insurance detail request on its InsureDetailActivity. When errorcode is
 * "444" and list_data1 holds rows, it builds a tag string and binds the rows, then hides the empty
 * layout. Otherwise it shows the empty layout with a no-data or failure icon on the toggle button.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 获取数据回调
 */

final class InsureDetailDataCallback
        implements MapHandler
{
    final InsureDetailActivity activity;

    InsureDetailDataCallback(InsureDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        if ("444".equals((String)map.get("errorcode")))
        {
            String s = (String)map.get("moduleFlag");
            String s1 = (String)map.get("typeFlag");
            String s4 = "";
            if (!CommonUtils.isEmpty(s) && !CommonUtils.isEmpty(s1))
                s4 = (new StringBuilder(String.valueOf(s))).append(",").append(s1).toString();
            List list = (List)map.get("list_data1");
            if (list != null && list.size() != 0)
            {
                try
                {
                    // The tag takes the form prefix@companyName,stockCode,orgId,stockType, so with
                    // empty flags it begins with "@".
                    String s2 = (new StringBuilder(String.valueOf(s4))).append("@").append(activity.companyName).append(",").append(activity.stockCode).append(",").append(activity.orgId).append(",").append(activity.stockType).toString();
                    InsureDetailActivity.bindData(activity, list, s2);
                    activity.emptyLayout.setVisibility(View.GONE);
                    return;
                }
                catch (Exception e)
                {
                    // An exception from binding skips the return and falls through to the failure
                    // display below.
                    e.printStackTrace();
                }
            }
            else
            {
                // With errorcode "444" but a missing or empty list, the no-data icon is shown
                // rather than the failure icon.
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.toggleButton.setVisibility(View.VISIBLE);
                activity.toggleButton.setImageResource(R.drawable.data_nodata);
                return;
            }
        }
        // Reached for any other errorcode, and also after a binding exception.
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.toggleButton.setVisibility(View.VISIBLE);
        activity.toggleButton.setImageResource(R.drawable.data_fail);
    }
}
