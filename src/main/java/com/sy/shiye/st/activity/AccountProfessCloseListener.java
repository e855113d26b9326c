/*
 * Closes AccountProfessListActivity on click without setting a result here.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class AccountProfessCloseListener implements View.OnClickListener {
    final AccountProfessListActivity activity;

    AccountProfessCloseListener(AccountProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
