/*
 * Routes the user after an account-status request, using the integer "status" read from the JSON
 * "data" string. -1 opens the account list with the bond list, and 0 decrypts a URL and opens the
 * trading web page. 2 opens phone binding for a result, and -5 reports a timed-out secure link and
 * asks for a new DES key. Other statuses do nothing, and any exception, including a non-numeric
 * status, ends in a generic failure toast.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.BandPhoneActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQAccountActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQWebViewActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 按账户状态打开开户、交易页面或绑定手机
 */
final class BondStatusCallback implements MapConsumer {
    final MainActivity activity;
    /**
     * Passed unchanged as the "type" extra to the account-list and web screens.
     */
    private final String type;

    BondStatusCallback(MainActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void accept(HashMap map) {
        try {
            JSONObject data = new JSONObject((String) map.get("data"));
            if (data.length() == 0) {
                return;
            }

            // For example, a status of "abc" throws NumberFormatException, which the catch below
            // turns into the failure toast.
            int statusCode = Integer.parseInt(JsonHelper.getStringOrEmpty(data, "status"));

            if (statusCode == -1) {
                String bondList = JsonHelper.getJsonArray(data, "bondList").toString();
                Intent intent = new Intent(activity, ZQAccountActivity.class);
                intent.putExtra("bondList", bondList);
                intent.putExtra("type", type);
                intent.putExtra("code", activity.stockCode);
                intent.putExtra("enterType", "mainAct");
                ActivityNav.startActivity(activity, intent, false);
            } else if (statusCode == 0) {
                // Decryption takes two steps: HttpUtil.apkDir is decrypted with HttpUtil.token to
                // get a key, and that key then decrypts the "url" field.
                String url = CryptoUtils.desDecrypt((String) data.get("url"),
                        CryptoUtils.desDecrypt(HttpUtil.apkDir, HttpUtil.token));
                Intent intent = new Intent(activity, ZQWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("traderName", data.getString("traderName"));
                intent.putExtra("code", activity.stockCode);
                intent.putExtra("type", type);
                ActivityNav.startActivity(activity, intent, false);
            } else if (statusCode == 2) {
                Intent intent = new Intent(activity, BandPhoneActivity.class);
                intent.putExtra("code", activity.stockCode);
                // Request code 500 lets MainActivity recognise this return in its activity-result
                // handling; the other branches start screens without waiting for a result.
                activity.startActivityForResult(intent, 500);
            } else if (statusCode == -5) {
                activity.showShortMsg("安全链接超时，请重新请求！");
                // A fresh key is requested, but the status request itself is not repeated here, so
                // the user must tap again.
                AppSecurityUtil.requestDesKey(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showShortMsg("请求失败，请稍后重试！");
        }
    }
}
