/*
 * Closes AccountActivity on click and replaces the default exit transition with the close_enter
 * and close_exit animations, set right after finish so they take effect.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class AccountCloseListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountCloseListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }
}
