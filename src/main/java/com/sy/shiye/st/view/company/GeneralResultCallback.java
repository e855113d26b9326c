/*
 * Applies a parsed general-info result to GeneralView when the code is "444". It posts cvalid to
 * the view's static handler with what 10 and marks the view loaded. It then refreshes or binds the
 * list under a module key built from the response flags and the stock name, code and org id. A
 * failure on that path, and any other code, shows the empty layout with the no-data image,
 * dismisses the progress dialog and stops the refresh spinner.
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

final class GeneralResultCallback implements MapHandler {
    final GeneralView view;
    /**
     * Fixed at construction: true sends results to refreshList, false to bindList.
     */
    private final boolean refresh;
    GeneralResultCallback(GeneralView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public final void handle(HashMap map) {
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
                GeneralView.handler.sendMessage(message);
                // Unlike the finance key, stockType is not appended. Example: flags "A" and "B"
                // with name N, code C and org O give "A,B@N,C,O".
                moduleKey += "@" + view.stockName + "," + view.stockCode + "," + view.stockOrgId;
                // markLoaded runs before binding, so the view counts as loaded even if refreshList
                // or bindList then throws into the catch.
                view.markLoaded();
                if (refresh) {
                    view.refreshList((List)map.get("list_data1"), moduleKey);
                } else {
                    view.bindList((List)map.get("list_data1"), moduleKey);
                }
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
            view.emptyLayout.setVisibility(View.VISIBLE);
            view.emptyButton.setVisibility(View.VISIBLE);
            view.emptyButton.setImageResource(R.drawable.shiyeasp_nodata_bg);
            view.mContext.dismissProgressDialog();
            view.refreshLayout.setRefreshing(false);
        }
    }
}
