/*
 * Applies a parsed money detail result to BigDataMoneyDetailActivity when errorcode is "444". It
 * sets the strategy description and time text first, then fills the list through one of two
 * adapter setters with nav_colname as the header, and finally shows a count. Exceptions are only
 * printed, which leaves whatever was set before the failure.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class MoneyDetailCallback implements MapHandler
{
    final BigDataMoneyDetailActivity activity;
    
    MoneyDetailCallback(final BigDataMoneyDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handle(final HashMap result) {
        try {
            final String errorCode = (String)result.get("errorcode");
            if ("444".equals(errorCode)) {
                this.activity.itemValueView.setText((String)result.get("strategy_desc"));
                final String timeText = (String)result.get("u_time");
                // u_time is shown exactly as received, with no dash replacement.
                this.activity.ledView.setText(timeText);
                final String colCount = (String)result.get("col_count");
                final String header = (String)result.get("nav_colname");
                final List<HashMap<String, String>> dataList = (List<HashMap<String, String>>)result.get("list_data1");
                // col_count "3" uses setViewAdapter; any other value, including empty, uses
                // setListViewAdapter.
                if ("3".equals(colCount)) {
                    BigDataMoneyDetailActivity.setViewAdapter(this.activity, dataList, header);
                }
                else {
                    BigDataMoneyDetailActivity.setListViewAdapter(this.activity, dataList, header);
                }
                // Shows the row count minus one, so 6 rows display "5" and an empty list displays
                // "-1".
                this.activity.headerBgView.setText(new StringBuilder().append(dataList.size() - 1).toString());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
