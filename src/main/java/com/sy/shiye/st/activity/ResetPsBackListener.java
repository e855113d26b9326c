/*
 * Closes the password reset screen on click, with no transition animation, unlike most other back
 * listeners here.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ResetPsBackListener implements View.OnClickListener {
    final ResetPsActivity activity;

    ResetPsBackListener(ResetPsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
