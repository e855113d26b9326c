/*
 * Handles the logout button. It finishes every tracked activity, stops reconnection, disconnects
 * XMPP, blanks four stored user fields, opens LoginActivity and closes the dialog.
 */
package com.sy.shiye.st.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.LoginActivity;
import com.sy.shiye.st.xmpp.connection.ConnectionMonitor;
import com.sy.shiye.st.xmpp.task.XmppDisconnector;

final class LogoutClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final Dialog dialog;

    LogoutClickListener(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < AppConfig.getActivityStack().size(); i++) {
            ((Activity) AppConfig.getActivityStack().get(i)).finish();
        }
        AppConfig.clearNeedsUpdate();
        try {
            // Any exception from clearing the reconnect flag is ignored, so logout still
            // continues.
            ConnectionMonitor.setReconnecting(false);
        } catch (Exception e) {
        }
        XmppDisconnector.disconnect(activity);
        // The fields are set to empty strings, not removed. SharedPrefsUtil.getString2 reads an
        // empty field and a missing one the same way, as an empty string.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "user_name", "");
        SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PWD", "");
        SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL", "");
        SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_ID", "");
        // The current activity is finished too, after LoginActivity has been started.
        ActivityNav.startActivity(activity, new Intent(activity, LoginActivity.class), true);
        dialog.dismiss();
    }
}
