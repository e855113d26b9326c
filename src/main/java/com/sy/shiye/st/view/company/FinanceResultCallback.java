/*
 * Applies a parsed finance result when the error code is "444". It sends cvalid to FinanceView's
 * static handler as a message with what 10 and builds a module key from the response flags and the
 * view's stock fields. It then either refreshes or binds the list, depending on the flag given at
 * construction. An exception on that path shows the empty layout with the no-data image and stops
 * the refresh spinner.
 */
package com.sy.shiye.st.view.company;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FinanceResultCallback implements MapHandler {
    final FinanceView view;
    /**
     * Fixed at construction: true sends results to refreshList, false to bindList.
     */
    private final boolean refresh;
    FinanceResultCallback(FinanceView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public final void handle(HashMap map) {
        // moduleKey starts empty and becomes "moduleFlag,typeFlag" only when both flags are
        // non-empty. Example: flags "A" and "B" with name N, code C, org O and type 2 give
        // "A,B@N,C,O,2"; with a flag missing the key is "@N,C,O,2".
        if ("444".equals((String) map.get("errorcode"))) {
        	String moduleFlag = (String)map.get("moduleFlag");
            String typeFlag = (String)map.get("typeFlag");
            String moduleKey = "";
            if ( (!CommonUtils.isEmpty(moduleFlag)) && (!CommonUtils.isEmpty(typeFlag))) {
                moduleKey = moduleFlag + "," + typeFlag;
            }
            try {
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("cvalid", (String)map.get("cvalid"));
                message.setData(bundle);
                message.what = 10;
                FinanceView.handler.sendMessage(message);
                moduleKey += "@" + view.stockName + "," + view.stockCode + "," + view.stockOrgId + "," + view.stockType;
                // The dialog is closed before binding, so a failure inside refreshList or bindList
                // reaches the catch with it already dismissed.
                view.mContext.dismissProgressDialog();
                if (refresh) {
                    view.refreshList((List)map.get("list_data1"), moduleKey);
                } else {
                    view.bindList((List)map.get("list_data1"), moduleKey);
                }
                view.markLoaded();
                view.emptyLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                view.mContext.dismissProgressDialog();
                view.emptyLayout.setVisibility(View.VISIBLE);
                view.emptyButton.setVisibility(View.VISIBLE);
                view.emptyButton.setImageResource(R.drawable.shiyeasp_nodata_bg);
                view.refreshLayout.setRefreshing(false);
            }
        } else {
            // Any code other than "444" leaves the empty layout and the progress dialog as they
            // are, and only stops the refresh spinner.
            view.refreshLayout.setRefreshing(false);
        }
    }
}
