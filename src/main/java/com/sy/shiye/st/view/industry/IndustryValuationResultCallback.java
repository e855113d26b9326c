/*
 * Applies a finished valuation request to an IndustryValuetionView. On errorcode "444" it posts
 * tvalid to the static mainHandler, then refreshes or shows list_data1 with an extra string. On
 * any other code, or if showing fails, it stops the spinner, hides the progress dialog and shows
 * the empty layout.
 */
package com.sy.shiye.st.view.industry;

import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IndustryValuationResultCallback implements MapHandler {
    final IndustryValuetionView view;
    /**
     * true makes handle call refreshList, false showList.
     */
    private final boolean refresh;
    
    IndustryValuationResultCallback(IndustryValuetionView valuationView, boolean refresh) {
        this.view = valuationView;
        this.refresh = refresh;
    }

	@Override
	public final void handle(HashMap map) {
        if("444".equals((String)map.get("errorcode"))) {
            String moduleFlag = (String)map.get("moduleFlag");
            String typeFlag = (String)map.get("typeFlag");
            final String flags;
            // Both flags must be non-empty. Otherwise flags is empty and the extra starts with
            // "@".
            if(!CommonUtils.isEmpty(moduleFlag) && !CommonUtils.isEmpty(typeFlag)) {
                flags = moduleFlag + "," + typeFlag;
            } else {
                flags = "";
            }

        	// Message.obtain takes a pooled message. what 15 carries tvalid, possibly null, and is
        	// sent before the list is shown.
        	Message msg = Message.obtain();
        	msg.obj = (String)map.get("tvalid");
        	msg.what = 15;
        	IndustryValuetionView.mainHandler.sendMessage(msg);
            
            try {
                // Example: flags "a,b" with tradeName T, stockCode S, orgId O and tradeCode C give
                // "a,b@T,S,O,C".
                String extra = flags + "@" + this.view.tradeName + "," + this.view.stockCode + "," + this.view.orgId + "," + this.view.tradeCode;
                if(this.refresh) {
                    this.view.refreshList((List)map.get("list_data1"), extra);
                } else {
                    this.view.showList((List)map.get("list_data1"), extra);
                }

                this.view.setLoaded(true);
                this.view.emptyLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                this.view.mContext.dismissProgressDialog();
                this.view.emptyLayout.setVisibility(View.VISIBLE);
                this.view.emptyButton.setVisibility(View.VISIBLE);
                this.view.emptyButton.setImageResource(R.drawable.empty);
                this.view.refreshLayout.setRefreshing(false);
            }
        } else {
            this.view.refreshLayout.setRefreshing(false);
            this.view.emptyLayout.setVisibility(View.VISIBLE);
            this.view.emptyButton.setVisibility(View.VISIBLE);
            this.view.emptyButton.setImageResource(R.drawable.empty);
            this.view.mContext.dismissProgressDialog();
        }
    }
}
