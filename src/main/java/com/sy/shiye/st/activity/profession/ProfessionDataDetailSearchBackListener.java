/*
 * Closes ProfessionDataDetailSearchActivity on click, with no custom transition.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class ProfessionDataDetailSearchBackListener implements View.OnClickListener {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchBackListener(ProfessionDataDetailSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
