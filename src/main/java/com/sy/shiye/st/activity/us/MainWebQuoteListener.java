/*
 * Opens the US stock trade web page in USStockWebActivity with type=1, taking the symbol from the
 * stock code saved in preferences; the URL also carries the device IP, app version and user id.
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

final class MainWebQuoteListener implements View.OnClickListener {
    final USMainActivity activity;

    MainWebQuoteListener(USMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // It shares the base URL with MainWebDetailListener and differs only in type and in
            // reading the symbol from STOCK_INFO/STOCK_CODE; from MainWebAltListener it differs
            // only in the base URL.
            String param = UrlConstants.usStockTradePageUrl + "?ipAddress="
                    + URLEncoder.encode(CommonUtils.getLocalIpAddress(), "utf-8") + "&appVersion="
                    + URLEncoder.encode(CommonUtils.getVersionName(activity), "utf-8")
                    + "&type=1&symbol="
                    + URLEncoder.encode(SharedPrefsUtil.getString2(activity
                    .getApplicationContext(), "STOCK_INFO", "STOCK_CODE"), "utf-8")
                    + "&userId="
                    + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
            // The URL is passed as the single "url" extra.
            ActivityNav.startActivityWithExtras(activity, new Intent(activity,
                            USStockWebActivity.class), new String[] { "url" },
                    new String[] { param }, false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
