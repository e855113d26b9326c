/*
 * Click handler that submits the activity's current industry and concept ids, each list joined
 * with commas; for example, ids 4 and 9 become "4,9".
 */
package com.sy.shiye.st.activity;

import android.text.TextUtils;
import android.view.View;

final class IdeaLogoClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaLogoClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterIndustryAndIdeaActivity.submitIndustryAndConcept(activity, TextUtils.join(",", activity.industryIds),
                TextUtils.join(",", activity.conceptIds));
    }
}
