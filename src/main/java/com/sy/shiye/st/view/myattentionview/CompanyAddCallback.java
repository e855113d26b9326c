/*
 * Handles the reply to an add request for a followed company. When the JSON string under "data"
 * carries result 1, it reloads the company list and sends message 16 to the parent handler;
 * otherwise it shows the reply's "msgtxt".
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;

final class CompanyAddCallback implements com.sy.shiye.st.util.MapConsumer {

    final MyViewCompanyView view;

    CompanyAddCallback(MyViewCompanyView view) { this.view = view; }

    @Override
    public final void accept(HashMap resultMap) {
        try {
            JSONObject resultJson = new JSONObject((String) resultMap.get("data"));
            // An empty or non-numeric result makes parseInt throw. The catch only prints the
            // trace, so nothing reloads and no message is shown.
            String result = JsonHelper.getStringOrEmpty(resultJson, "result");
            if (Integer.parseInt(result) == 1) {
                view.loadCompanies(false, true);
                MyViewCompanyView.parentHandler.sendEmptyMessage(16);
            } else {
                view.mContext.showShortMsg((String) resultMap.get("msgtxt"));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
