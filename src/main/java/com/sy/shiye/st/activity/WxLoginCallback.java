/*
 * Receives a connection result on the register screen. The progress dialog is dismissed first. A
 * result of 0 opens CompleteUserInfoForWxActivity with a custom transition, and other results
 * change nothing more. The submit button is re-enabled in every case.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import com.sy.shiye.st.util.ActivityNav;

final class WxLoginCallback implements com.sy.shiye.st.xmpp.task.ConnectionResultListener {
    final RegisterActivity activity;

    WxLoginCallback(final RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public final void onResult(final int i) {
        activity.dismissProgressDialog();
        switch (i) {
            default:
                break;
            case 0:
                ActivityNav.startActivity(activity, new Intent(activity,
                        CompleteUserInfoForWxActivity.class), true);
                activity.overridePendingTransition(2130968585, 2130968581);
                break;
        }
        activity.submitButton.setEnabled(true);
    }
}
