/*
 * Opens the registration agreement screen from the registration screen with the bottom_in/top_out
 * animation.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;

final class RegisterDealOpenListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterDealOpenListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The false argument goes straight to ActivityNav.startActivity. The animation is set
        // right after the start call so that it applies to this transition.
        ActivityNav.startActivity(activity, new Intent(activity, RegisterDealActivity.class), false);
        activity.overridePendingTransition(R.anim
                .bottom_in, R.anim.top_out);
    }
}
