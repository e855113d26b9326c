/*
 * Renders a security detail response on SecurityDetailActivity. With errorcode "444" and a
 * non-empty list_data1, it builds a tag string, passes the rows to showList and hides the empty
 * layout. Otherwise the empty layout and refresh button appear: a failure icon for other error
 * codes, and a no-data icon for an empty result.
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

final class SecurityDataCallback implements MapHandler
{
    final SecurityDetailActivity activity;

    SecurityDataCallback(SecurityDetailActivity activity)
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
            // Both flags must be non-empty to form the "moduleFlag,typeFlag" prefix; otherwise the
            // tag starts directly with "@".
            if (!CommonUtils.isEmpty(s) && !CommonUtils.isEmpty(s1))
                s4 = (new StringBuilder(String.valueOf(s))).append(",").
                        append(s1).toString();
            List list = (List)map.get("list_data1");
            if (list != null && list.size() != 0)
            {
                // The tag takes the form prefix@entityName,stockCode,orgId,category.
                String s2 = (new StringBuilder(String.valueOf(s4))).
                        append("@").append(activity.entityName).append(",").
                        append(activity.stockCode).append(",").append(activity.orgId).
                        append(",").append(activity.category).toString();
                SecurityDetailActivity.showList(activity, list, s2);
                activity.emptyLayout.setVisibility(View.GONE);
                return;
            }
        } else
        {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.refreshButton.setVisibility(View.VISIBLE);
            activity.refreshButton.setImageResource(R.drawable.data_fail);
            return;
        }
        // Reached only when errorcode is "444" but list_data1 is null or empty.
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.refreshButton.setVisibility(View.VISIBLE);
        activity.refreshButton.setImageResource(R.drawable.data_nodata);
    }
}
