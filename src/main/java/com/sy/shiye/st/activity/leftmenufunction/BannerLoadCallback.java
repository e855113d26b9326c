/*
 * Shows or hides the banner pager once banner data has loaded, using the two lists the banner
 * parser put into the result.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.LinearLayout.LayoutParams;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class BannerLoadCallback implements MapHandler {
    final ZQAccountActivity activity;

    BannerLoadCallback(ZQAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        // Only an errorcode of "444" is acted on; any other code leaves the banner as it is.
        if ("444".equals(result.get("errorcode"))) {
            List data = (List) result.get("list_data1");
            // 结果中组装的图片地址
            List piclist = (List) result.get("list_data2");

            // With no banner rows, the pager is hidden and the list is stretched to fill its
            // parent.
            if (data == null || data.size() == 0) {
                activity.flPager.setVisibility(View.GONE);
                activity.listView.setLayoutParams(new LayoutParams(
                        LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            }
            else {
                ZQAccountActivity.showBanner(activity, piclist, data);
                activity.flPager.setVisibility(View.VISIBLE);
            }
        }
    }
}
