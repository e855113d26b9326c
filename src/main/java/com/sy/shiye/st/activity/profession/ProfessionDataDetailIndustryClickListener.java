/*
 * Starts a follow request when the bound view is clicked, by calling the activity's static
 * followIndustry.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class ProfessionDataDetailIndustryClickListener implements View.OnClickListener {
    final ProfessionDataDetailIdIndexActivity activity;
    ProfessionDataDetailIndustryClickListener(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProfessionDataDetailIdIndexActivity.followIndustry(activity);
    }
}
