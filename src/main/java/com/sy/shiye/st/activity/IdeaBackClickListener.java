/*
 * Click handler that finishes the RegisterIndustryAndIdeaActivity given to its constructor. The
 * clicked view is not used.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IdeaBackClickListener implements View.OnClickListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaBackClickListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
