/*
 * Processes the HTTP login reply and, on success, saves the account and starts the XMPP login.
 * Only errorcode "444" goes further, and within it msgcode 1, 3 or 4 counts as success. Profile
 * fields go into "USER_INFO" and "USER_PIC", a connection config is reused or created and
 * connected, and a LoginTask runs with a LoginTaskCallback that gets msgcode to choose the next
 * screen. Other replies show msgtxt, and any exception closes the dialog; both paths, like a
 * non-444 errorcode, re-enable the buttons.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;
import com.sy.shiye.st.xmpp.task.LoginTask;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登录请求回调
 */
final class LoginResponseCallback implements MapHandler {
    final LoginActivity activity;
    private final String email;
    private final String password;
    /**
     * Saved as LOGIN_FLAG and passed on to LoginTaskCallback, where "sina" triggers a weibo status
     * post; callers in these files pass "local" or "sina".
     */
    private final String loginFlag;

    LoginResponseCallback(LoginActivity activity, String email, String password, String loginFlag) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.loginFlag = loginFlag;
    }

    @Override
    public final void handle(HashMap resultMap) {
        try {
            String errorcode = (String) resultMap.get("errorcode");
            // Every path that stops before LoginTask re-enables the buttons here; after the task
            // starts, LoginTaskCallback re-enables them for statuses 3 and 4.
            if (!"444".equals(errorcode)) {
                LoginActivity.setButtonsEnabled(activity, true);
                return;
            }

            String msgcode = (String) resultMap.get("msgcode");
            // "data" is cast directly to JSONObject, so a value of another type throws
            // ClassCastException, which the catch below handles.
            JSONObject data = (JSONObject) resultMap.get("data");

            if ("1".equals(msgcode) || "3".equals(msgcode) || "4".equals(msgcode)) {
                // 登录中
                activity.showProgressDialog("", "登录中...", true);
                // 保存用户信息
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL", email);
                // The password is stored DES-encrypted rather than as typed.
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PWD", CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"));
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_ID", JsonHelper.getStringOrEmpty(data, "userId"));
                String baseNickname = JsonHelper.getStringOrEmpty(data, "baseNickname");
                String nickName;
                // The Base64 nickname takes priority; "nickname" is used only when "baseNickname"
                // is empty.
                if (!CommonUtils.isEmpty(baseNickname)) {
                    nickName = CryptoUtils.base64DecodeToString(baseNickname);
                } else {
                    nickName = JsonHelper.getStringOrEmpty(data, "nickname");
                }
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_NICK", nickName);
                // Keyed by the email, so LoginAvatarWatcher can later show this picture when the
                // same account is typed.
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_PIC", email, JsonHelper.getStringOrEmpty(data, "headPic"));
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PROFESSION", JsonHelper.getStringOrEmpty(data, "profession"));
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "LOGIN_FLAG", loginFlag);
                // 初始化连接参数
                AccountConfig config = ConnectionHolder.getConfig();
                if (config == null) {
                    config = LoginActivity.createXmppConfig();
                }
                // connect receives the config before the password, user name and secure flag below
                // are set on that same object, which LoginTask then uses.
                XmppConnectionManager.getInstance().connect(config);
                // 登录 XMPP
                String userPwd = CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY");
                // The XMPP password is the hex digest of the DES-encrypted password, so both steps
                // must match what the server account was created with.
                config.setPassword(CryptoUtils.digestHex(userPwd, false));
                config.setUserName(email.replace("@", "*"));
                config.setSecure(false);

                LoginTask loginTask = new LoginTask(activity, config, new LoginTaskCallback(this, loginFlag, msgcode));
                loginTask.execute();
            } else {
                activity.showShortMsg((String) resultMap.get("msgtxt"));
                LoginActivity.setButtonsEnabled(activity, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.dismissProgressDialog();
            LoginActivity.setButtonsEnabled(activity, true);
        }
    }
}
