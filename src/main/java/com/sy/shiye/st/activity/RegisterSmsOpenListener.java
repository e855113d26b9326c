/*
 * Opens MainzeSMActivity from the registration screen with the same bottom_in/top_out animation as
 * the agreement link.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class RegisterSmsOpenListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSmsOpenListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // ActivityNav gets the same false argument as in RegisterDealOpenListener, and the
        // animation call follows the start so it applies to this transition.
        ActivityNav.startActivity(activity, new Intent(activity, MainzeSMActivity.class), false);
        activity.overridePendingTransition(R.anim
                .bottom_in, R.anim.top_out);
    }
}
