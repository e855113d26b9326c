/*
 * Logs the stored user into the XMPP server and builds the relogin dialog. Both login methods
 * build an AccountConfig, clear the reconnecting flag, start a connection, fill in credentials
 * from the USER_INFO preferences and run LoginTask. They differ only in the secure flag and in how
 * the result is delivered.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.ConnectionMonitor;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.task.ConnectionResultListener;
import com.sy.shiye.st.xmpp.task.LoginTask;

public final class LoginUtil {

    /**
     * Only host, port and domain come from UrlConstants; each caller adds the credentials.
     */
    private static AccountConfig buildLoginInfo() {
        AccountConfig accountConfig = new AccountConfig();
        accountConfig.setHost(UrlConstants.serverHost);
        accountConfig.setPort(UrlConstants.xmppPort);
        accountConfig.setDomain(UrlConstants.imHost);
        return accountConfig;
    }

    public static void login(BaseActivity activity, Task task) {
        AccountConfig accountConfig = buildLoginInfo();
        ConnectionMonitor.setReconnecting(false);
        // The connection is started before the credentials below are set on the same config
        // object.
        XmppConnectionManager.getInstance().connect(accountConfig);
        String userPwd = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_PWD");
        String userEmail = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
        // Missing preferences read as empty strings, so a missing email gives an empty user name
        // and no exception.
        accountConfig.setPassword(CryptoUtils.digestHex(userPwd, false));
        // Each '@' becomes '*', so user@host logs in as user*host.
        accountConfig.setUserName(userEmail.replace("@", "*"));
        accountConfig.setSecure(false);
        // The result reaches task through LoginResultCallback, which drops the code.
        new LoginTask(activity, accountConfig, new LoginResultCallback(task)).execute(new String[0]);
    }

    public static void loginWithCallback(BaseActivity activity, ConnectionResultListener connectionResultListener) {
        AccountConfig accountConfig = buildLoginInfo();
        ConnectionMonitor.setReconnecting(false);
        XmppConnectionManager.getInstance().connect(accountConfig);
        String userPwd = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_PWD");
        String userEmail = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
        accountConfig.setPassword(CryptoUtils.digestHex(userPwd, false));
        accountConfig.setUserName(userEmail.replace("@", "*"));
        // Unlike login, this variant sets secure to true and passes the raw result code on to the
        // listener.
        accountConfig.setSecure(true);
        new LoginTask(activity, accountConfig, new DelegatingResultCallback(connectionResultListener)).execute(new String[0]);
    }

    /**
     * Returns the dialog without showing it, so the caller must call show. It is not cancelable,
     * so one of its two buttons has to close it.
     */
    public static synchronized Dialog showLoginDialog(BaseActivity activity) {
        Dialog dialog = new Dialog(activity, 2131361799);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(2131166385);
        ((TextView) dialogView.findViewById(2131166386)).setText(activity.getResources().getString(R.string.relogin_txt));
        Button dialogBtn1 = (Button) dialogView.findViewById(2131166388);
        Button dialogBtn2 = (Button) dialogView.findViewById(2131166387);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialogBtn1.setOnClickListener(new LoginClickListener(activity, dialog));
        dialogBtn2.setOnClickListener(new LogoutClickListener(activity, dialog));
        // The layout consumes every touch that reaches it, so the touch goes no further.
        linearLayout.setOnTouchListener(new ConsumeTouchListener());
        return dialog;
    }
}
