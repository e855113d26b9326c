/*
 * Handles the relogin button. It shows a progress dialog, waits briefly for any running relogin to
 * end, then calls LoginUtil.login, whose callback closes both dialogs.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.xmpp.connection.ConnectionMonitor;

final class LoginClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final BaseActivity activity;

    LoginClickListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int loginCount = 0;
        activity.showProgressDialog("登录中...", "", true);
        ConnectionMonitor.setReconnecting(false);
        // This makes at most four 500 ms sleeps, about 2 s, on the click thread. Login goes ahead
        // even if isRelogging is still true.
        while (ConnectionMonitor.isRelogging() && loginCount < 4) {
            loginCount++;
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        }
        LoginUtil.login(activity, new LoginCompleteCallback(this, dialog, activity));
    }
}
