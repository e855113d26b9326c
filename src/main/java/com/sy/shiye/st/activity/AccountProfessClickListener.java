/*
 * On click, opens AccountProfessListActivity for a result, passing activity.picturePath as its
 * "code" extra.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class AccountProfessClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountProfessClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AccountProfessListActivity.class);
        // Request code 200 is the same value AccountProfessHandler uses as the result code when it
        // receives message 1.
        ActivityNav.startActivityForResultWithExtras(activity, intent, new String[]{"code"}, new String[]{activity.picturePath}, false,
                200);
    }
}
