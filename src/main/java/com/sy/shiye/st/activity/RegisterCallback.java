/*
 * Handles the reply to a registration request. Code 1 saves the account, the password encrypted
 * with CryptoUtils.desEncrypt, and userId, nickname and headPic from data. It then finishes the
 * other activities on the app stack, logs in and sets LOGIN_FLAG to local. Code 2 (number already
 * registered) clears all three fields. Code 3 (wrong verification code) clears only the password.
 * Other codes show msgtxt.
 */
package com.sy.shiye.st.activity;

import android.app.Activity;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

final class RegisterCallback implements com.sy.shiye.st.util.MapConsumer {
    private final String account;
    final RegisterActivity activity;
    private final String password;

    RegisterCallback(final RegisterActivity registerActivity,
                     final String id, final String name) {
        activity = registerActivity;
        account = id;
        password = name;
    }

    @Override
    public final void accept(final HashMap hashMap) {
        if (Integer.parseInt((String) hashMap.get("code")) == 1) {
            try {
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL", account);
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PWD",
                        CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"));
                // data is parsed again from its string for each field; a malformed string throws
                // here, skipping the remaining saves and the login.
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_ID",
                        JsonHelper.getStringOrEmpty(new JSONObject((String) hashMap.get("data")),
                                "userId"));
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_NICK",
                        JsonHelper.getStringOrEmpty(new JSONObject((String) hashMap.get("data")),
                                "nickname"));
                // The avatar entry is keyed by the account itself, so each registered account
                // keeps its own picture in USER_PIC.
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_PIC", account,
                        JsonHelper.getStringOrEmpty(new JSONObject((String) hashMap.get("data")),
                                "headPic"));
                activity.showProgressDialog("", "登录中...", true);
                // Every activity that is not a RegisterActivity is finished, so only register
                // screens remain while the login runs.
                if (AppConfig.getActivityStack().size() != 0) {
                    final Iterator iterator = AppConfig.getActivityStack()
                            .iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        final Activity activity1 = (Activity) iterator.next();
                        if (!(activity1 instanceof RegisterActivity)) {
                            activity1.finish();
                        }
                    } while (true);
                }
                RegisterActivity.loginAfterRegister(activity);
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "LOGIN_FLAG", "local");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (Integer.parseInt((String) hashMap.get("code")) == 2) {
            activity.showShortMsg("该手机号已经被注册过");
            activity.passwordEdit.setText("");
            activity.phoneEdit.setText("");
            activity.codeEdit.setText("");
        } else if (Integer.parseInt((String) hashMap.get("code")) == 3) {
            activity.showShortMsg("验证码输入有误");
            activity.passwordEdit.setText("");
        } else {
            activity.showShortMsg((String) hashMap.get("msgtxt"));
        }
        // Runs after every branch, including after a caught failure on the success path; only a
        // code that parseInt rejects skips it.
        activity.submitButton.setEnabled(true);
    }

}
