/*
 * Applies a parsed valuation result to ValuetionView on code "444". It stores a module key in the
 * view's extraText, sends cvalid to the static parentHandler with what 10, marks the view loaded
 * and hides the hint layout. It then either redraws both charts and refreshes the list, or shows
 * the data for a first load. Other codes only stop the refresh spinner.
 */
package com.sy.shiye.st.view.company;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ValuetionResultCallback implements MapHandler {
    final ValuetionView view;
    private final boolean refresh;
    /**
     * refresh picks the branch below: true redraws the charts and calls refreshList, false calls
     * showData.
     */
    ValuetionResultCallback(ValuetionView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
	public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            String moduleFlag = (String)map.get("moduleFlag");
            String typeFlag = (String)map.get("typeFlag");
            // If either flag is empty, extraText keeps whatever it held before and the suffix
            // below is added to that; String.valueOf turns a null extraText into the text "null".
            // Example: flags "A" and "B" with name N, code C, org O and type 1 give "A,B@N,C,O,1".
            if ( (!CommonUtils.isEmpty(moduleFlag)) && (!CommonUtils.isEmpty(typeFlag))) {
                view.extraText = (moduleFlag + "," + typeFlag);
            }
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("cvalid", (String)map.get("cvalid"));
            message.setData(bundle);
            message.what = 10;
            ValuetionView.parentHandler.sendMessage(message);
            view.setLoadFlag(true);
            view.hintLayout.setVisibility(View.GONE);
            view.extraText = new StringBuilder(String.valueOf(view.extraText)).append("@")
                .append(view.stockName).append(",").append(view.stockCode).append(",")
                .append(view.stockOrgid).append(",").append(view.stockType).toString();
            if (refresh) {
                view.showPrimaryChart();
                view.showSecondaryChart();
                // Both chart references are cleared before refreshList receives the new list.
                view.primaryChart = null;
                view.secondaryChart = null;
                view.refreshList((List<Map<String, String>>)map.get("list_data1"), 
                		view.extraText);
            } else {
                view.showData((List<Map<String, String>>)map.get("list_data1"), 
                		view.extraText);
            }
        } else {
            view.refreshLayout.setRefreshing(false);
        }
    }
}
