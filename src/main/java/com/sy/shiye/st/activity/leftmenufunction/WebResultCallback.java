/*
 * Handles the reply that opens a trader's web page, with the status in the JSON "data" string
 * picking the path. Status 0 decrypts the page URL and opens it in the web screen, 2 starts phone
 * binding, and -5 shows a timeout message and requests a new DES key.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class WebResultCallback implements MapConsumer {
    final ZQAccountActivity activity;
    private final String type;

    WebResultCallback(ZQAccountActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void accept(HashMap data) {
        try {
            JSONObject jo = new JSONObject((String) data.get("data"));

            if (jo.length() != 0) {
                int status = Integer.parseInt(JsonHelper.getStringOrEmpty(jo, "status"));

                if (status == 0) {
                    // The key for the URL is decrypted from two values held by HttpUtil, as in the
                    // open account reply.
                    String url = CryptoUtils.desDecrypt((String) jo.get("url"),
                            CryptoUtils.desDecrypt(HttpUtil.apkDir, HttpUtil.token));

                    Intent intent = new Intent(activity, ZQWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("traderName", jo.getString("traderName"));

                    // The screen's code is passed only for types "1" and "2", while the type
                    // itself is passed in every case on this path.
                    if ("1".equals(type) || "2".equals(type)) {
                        intent.putExtra("code", activity.code);
                    }

                    intent.putExtra("type", type);
                    intent.putExtra("enterType", activity.enterType);
                    ActivityNav.startActivity(activity, intent, true);
                }
                else if (status == 2) {
                    Intent intent = new Intent(activity, BandPhoneActivity.class);
                    activity.startActivityForResult(intent, 500);
                }
                else if (status == -5) {
                    activity.showShortMsg("安全链接超时，请重新请求！");
                    AppSecurityUtil.requestDesKey(activity);
                }

            }
        } catch (Exception e) {
            // Any failure, including bad JSON, a non-numeric status or a failed decryption, is
            // only logged, and the user stays on the account screen.
            e.printStackTrace();
        }
    }
}
