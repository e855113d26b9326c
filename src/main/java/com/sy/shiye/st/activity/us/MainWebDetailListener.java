/*
 * Opens the US stock trade web page in USStockWebActivity with type=0 and the activity's own
 * stockCode as symbol; the URL also carries the device IP, app version and user id.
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

final class MainWebDetailListener implements View.OnClickListener {
    final USMainActivity activity;

    MainWebDetailListener(USMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // Unlike MainWebQuoteListener, the symbol comes from activity.stockCode rather than
            // preferences, so that field must be set before this click, since URLEncoder.encode
            // throws NullPointerException on null.
            String param = UrlConstants.usStockTradePageUrl + "?ipAddress="
                    + URLEncoder.encode(CommonUtils.getLocalIpAddress(), "utf-8") + "&appVersion="
                    + URLEncoder.encode(CommonUtils.getVersionName(activity), "utf-8")
                    + "&type=0&symbol=" + URLEncoder.encode(activity.stockCode, "utf-8")
                    + "&userId="
                    + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");

            // The finished URL travels as the "url" extra.
            ActivityNav.startActivityWithExtras(activity, new Intent(activity,
                            USStockWebActivity.class), new String[] { "url" },
                    new String[] { param }, false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
