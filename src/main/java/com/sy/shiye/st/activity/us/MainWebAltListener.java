/*
 * Opens the cancel-orders web page in USStockWebActivity, passing a query-string URL built from
 * the device IP, app version, type=1, the stock code saved in preferences and the user id.
 */
package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class MainWebAltListener implements View.OnClickListener {
    final USMainActivity activity;

    MainWebAltListener(USMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // Each query value except userId is URL-encoded as UTF-8, and the symbol comes from
            // STOCK_INFO/STOCK_CODE in shared preferences, not from activity.stockCode.
            String param = UrlConstants.cancelOrdersPageUrl + "?ipAddress="
                    + URLEncoder.encode(CommonUtils.getLocalIpAddress(), "utf-8") + "&appVersion="
                    + URLEncoder.encode(CommonUtils.getVersionName(activity), "utf-8")
                    + "&type=1&symbol="
                    + URLEncoder.encode(SharedPrefsUtil.getString2(activity
                    .getApplicationContext(), "STOCK_INFO", "STOCK_CODE"), "utf-8")
                    + "&userId="
                    + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
            ActivityNav.startActivityWithExtras(activity, new Intent(activity,
                            USStockWebActivity.class), new String[] { "url" },
                    new String[] { param }, false);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            e.printStackTrace();
        }
    }
}
