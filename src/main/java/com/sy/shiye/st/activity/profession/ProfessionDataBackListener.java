/*
 * Closes ProfessionDataActivity when the bound view is clicked.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class ProfessionDataBackListener implements View.OnClickListener
{
    final ProfessionDataActivity activity;
    ProfessionDataBackListener(ProfessionDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
        // Called after finish(); the two fixed resource ids are given as the enter and exit
        // animations of this transition.
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
