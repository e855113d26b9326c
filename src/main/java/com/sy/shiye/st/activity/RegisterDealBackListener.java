/*
 * Closes the registration agreement screen with top_in and bottom_out, the mirror of the pair
 * RegisterDealOpenListener uses to open it.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class RegisterDealBackListener implements View.OnClickListener {
    final RegisterDealActivity activity;

    RegisterDealBackListener(RegisterDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim
                .top_in, R.anim.bottom_out);
    }
}
