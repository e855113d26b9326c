/*
 * On click, shows a MessageDialog asking the user to confirm logging out, handing it the
 * activity's handler and an empty string.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.MessageDialog;

final class AccountLogoutListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountLogoutListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new MessageDialog(activity, "确定要注销该用户吗？", activity.handler, "");
    }
}
