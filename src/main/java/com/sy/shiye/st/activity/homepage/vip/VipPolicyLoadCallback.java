/*
 * Applies a parsed policy list map to VipPolicyActivity when errorcode is "444"; otherwise it only
 * stops the swipe-refresh spinner. On the first such load it marks the activity refreshed and
 * shows or hides the banner header. It then shows the total in the header text and passes
 * list_data2 to refreshList or showList, depending on append.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class VipPolicyLoadCallback implements MapHandler {
    private final boolean append;
    final VipPolicyActivity activity;

    VipPolicyLoadCallback(VipPolicyActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals(map.get("errorcode"))) {
            // markRefreshed runs before the banner is read, so later loads in both this callback
            // and VipPolicyListParser skip banner data.
            if (!this.activity.refreshed) {
                VipPolicyActivity.markRefreshed(this.activity);
                List<HashMap<String, String>> list = (List) map.get("list_data1");
                if (list != null && list.size() != 0) {
                    List imageUrls = new ArrayList();
                    for (HashMap<String, String> item : list) {
                        // Each image url is apiBaseUrl followed by the item's pic path, kept in
                        // the same order as the items passed to showBanner.
                        StringBuilder sb = new StringBuilder();
                        imageUrls.add(sb.append(UrlConstants.apiBaseUrl).append((String) item.get("pic")).toString());
                    }
                    VipPolicyActivity.showBanner(this.activity, imageUrls, list);
                    this.activity.headerFrame.setVisibility(View.VISIBLE);
                    // Height is 1.5 tenths of the screen, e.g. 1920 / 10
                    // = 192, then 192 * 1.5 = 288 px. The integer division happens before the
                    // multiply.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (((double) (this.activity.screenHeight / 10)) * 1.5d));
                    this.activity.headerFrame.setLayoutParams(layoutParams);
                } else {
                    this.activity.headerFrame.setVisibility(View.GONE);
                }
            }
            this.activity.extra = (String) map.get("total");
            // An empty total hides headerText. Otherwise the number is shown enlarged, in the
            // skin's _ipo_ps_toptc color, inside a fixed sentence.
            if (CommonUtils.isEmpty(this.activity.extra)) {
                this.activity.headerText.setVisibility(View.GONE);
            } else {
                this.activity.headerText.setText(Html.fromHtml("已有 <font color=" + ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc") + "><big>" + this.activity.extra + "</big></font> 人加入远景vip"));
                this.activity.headerText.setVisibility(View.VISIBLE);
            }
            // When append is true, refreshList updates the current list; otherwise showList
            // replaces it.
            if (this.append) {
                VipPolicyActivity.refreshList(this.activity, (List) map.get("list_data2"));
            } else {
                this.activity.showList((List) map.get("list_data2"));
            }
        } else {
            this.activity.swipeRefresh.setRefreshing(false);
        }
    }
}
