/*
 * Handles a company-list result map: only when its "errorcode" is "444" does it post a
 * CompanyListNotifier for that map onto the UI thread of the view's context.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class CompanyListCallback implements MapHandler {

    final MyOptionalView view;

    CompanyListCallback(MyOptionalView view) {
        this.view = view;
    }

    @Override
    public final void handle(HashMap map) {
        String resultCode = (String) map.get("errorcode");
        if ("444".equals(resultCode)) {
            try {
                view.mContext.runOnUiThread(new CompanyListNotifier(this, map));
            } catch (Exception e) {
                // Any exception from posting is printed, and the result is then dropped.
                e.printStackTrace();
            }
        }
    }
}
