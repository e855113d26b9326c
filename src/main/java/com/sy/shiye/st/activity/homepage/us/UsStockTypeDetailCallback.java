/*
 * Passes a parsed stock detail list to the activity when errorcode is "444". The append flag
 * chooses between replacing the list and setting it for the first time.
 */
package com.sy.shiye.st.activity.homepage.us;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class UsStockTypeDetailCallback implements MapHandler {

    final USStockTypeDetailActivity activity;
    private final boolean append;

    UsStockTypeDetailCallback(USStockTypeDetailActivity usstocktypedetailactivity, boolean flag) {
        activity = usstocktypedetailactivity;

       append = flag;
    }

    @Override
    public void handle(HashMap map) {
        String errCode = (String) map.get("errorcode");

        if("444".equals(errCode)) {
			if (append) {
				activity.replaceStockList((List<Map<String, String>>) map.get("list_data1"));
			}else {
				activity.setStockList((List<Map<String, String>>) map.get("list_data1"));
			}
        }else  {
            // Only the failure path stops the swipe spinner here.
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
