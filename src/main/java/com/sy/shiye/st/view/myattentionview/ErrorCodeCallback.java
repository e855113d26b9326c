/*
 * Handles a request result map: only when "errorcode" equals the string "444" does it post a
 * CompanyRefreshTask, built with this callback and the same map, to the activity's UI thread.
 * Exceptions while posting are printed and dropped.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorCodeCallback implements MapHandler {
    final MyViewCompanyView view;

    ErrorCodeCallback(MyViewCompanyView myViewCompanyView) {
        this.view = myViewCompanyView;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            try {
                this.view.mContext.runOnUiThread(new CompanyRefreshTask(this, hashMap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
