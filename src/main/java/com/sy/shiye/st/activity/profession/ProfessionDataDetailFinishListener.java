/*
 * Closes ProfessionDataDetailIdIndexActivity on click, then gives the two fixed resource ids as
 * the enter and exit animations of that transition.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class ProfessionDataDetailFinishListener implements View.OnClickListener {
    final ProfessionDataDetailIdIndexActivity activity;
    ProfessionDataDetailFinishListener(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
