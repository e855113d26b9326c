/*
 * Back-button handler that only finishes RgProfessListActivity, with no custom exit transition,
 * unlike the industry and stock back handlers.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ProfessBackClickListener implements View.OnClickListener {
    final RgProfessListActivity activity;

    ProfessBackClickListener(RgProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
