/*
 * Task that runs when LoginUtil.login reports back. It closes the relogin dialog and the
 * activity's progress dialog whatever the login result was, because LoginResultCallback drops the
 * code.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;

import com.sy.shiye.st.activity.BaseActivity;

final class LoginCompleteCallback implements Task {
    final LoginClickListener clickListener;
    private final Dialog dialog;
    private final BaseActivity activity;

    LoginCompleteCallback(LoginClickListener loginClickListener, Dialog dialog, BaseActivity activity) {
        clickListener = loginClickListener;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        dialog.dismiss();
        activity.dismissProgressDialog();
    }
}
