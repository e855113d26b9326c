/*
 * Opens the nickname editing screen when its view is clicked, so the account screen can receive a
 * result.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

final class AccountNickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountNickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request code 213 matches the result code UpdateNickBackListener passes to setResult.
        activity.startActivityForResult(new Intent(activity, UpdateNickActivity.class), 213);
    }
}
