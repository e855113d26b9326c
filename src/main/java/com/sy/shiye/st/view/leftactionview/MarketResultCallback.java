/*
 * Applies a market-data result map to the view. When errorcode is "444" and "list_data1" has rows,
 * it hides the loading layout, marks the view loaded, sets timerActive again and either updates or
 * applies the list. Every other outcome stops the refresh spinner and shows the refresh button.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class MarketResultCallback implements MapHandler {
    final AShareIndexMarketView marketView;
    /**
     * True sends the rows to updateListData; false sends them to applyListData.
     */
    private final boolean isRefresh;

    MarketResultCallback(AShareIndexMarketView marketView, final boolean refresh)
    {
        this.marketView = marketView;
        isRefresh = refresh;
    }

    public final void handle(HashMap map)
    {
        if("444".equals((String)map.get("errorcode")))
        {
            String moduleFlag = (String)map.get("moduleFlag");
            String typeFlag = (String)map.get("typeFlag");
            String flags = "";
            // Example: moduleFlag "1" and typeFlag "2" give "1,2". If either is empty, flags stays
            // "".
            if(!CommonUtils.isEmpty(moduleFlag) && !CommonUtils.isEmpty(typeFlag))
                flags = (new StringBuilder(String.valueOf(moduleFlag))).append(",").append(typeFlag).toString();
            List list = (List)map.get("list_data1");
            // A missing list, such as after a parse failure, keeps the loading layout visible
            // and shows the button with a different image than the error path.
            if(list == null || list.size() == 0)
            {
                marketView.swipeRefresh.setRefreshing(false);
                marketView.loadingLayout.setVisibility(View.VISIBLE);
                marketView.refreshButton.setVisibility(View.VISIBLE);
                marketView.refreshButton.setImageResource(2130838572);
                return;
            }
            marketView.loadingLayout.setVisibility(View.GONE);
            marketView.markLoaded();
            // Setting timerActive lets the next LockCheckTask tick act again.
            marketView.timerActive = true;
            if(isRefresh)
            {
                AShareIndexMarketView.updateListData(marketView, list, flags);
                return;
            } else
            {
                AShareIndexMarketView.applyListData(marketView, list, flags);
                return;
            }
        }
        // Any errorcode other than "444", including a missing one, ends here; this path differs
        // from the empty-list path only in the button image.
        marketView.swipeRefresh.setRefreshing(false);
        marketView.loadingLayout.setVisibility(View.VISIBLE);
        marketView.refreshButton.setVisibility(View.VISIBLE);
        marketView.refreshButton.setImageResource(2130838573);
    }
}
