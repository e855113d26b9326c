/*
 * Updates only the list part of the money detail screen when errorcode is "444". It uses
 * setViewAdapter for col_count "3" and setListViewAdapter otherwise, then shows the row count
 * minus one. Unlike MoneyDetailCallback, it leaves the description and time text unchanged.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class MoneyDetailListCallback implements MapHandler
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailListCallback(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handle(final HashMap result) {
        try {
            final String errorCode = (String)result.get("errorcode");
            if ("444".equals(errorCode)) {
                final String colCount = (String)result.get("col_count");
                final String header = (String)result.get("nav_colname");
                final List<HashMap<String, String>> dataList = (List<HashMap<String, String>>)result.get("list_data1");
                if ("3".equals(colCount)) {
                    BigDataMoneyDetailActivity.setViewAdapter(this.activity, dataList, header);
                }
                else {
                    BigDataMoneyDetailActivity.setListViewAdapter(this.activity, dataList, header);
                }
                this.activity.headerBgView.setText(new StringBuilder().append(dataList.size() - 1).toString());
            }
        }
        catch (Exception ex) {
            // Failures are only printed. No view is reset, so an earlier list stays on screen.
            ex.printStackTrace();
        }
    }
}
