package com.sy.shiye.st.activity;

import android.view.View;

final class ProfessBackClickListener implements View.OnClickListener {
    final RgProfessListActivity activity;

    ProfessBackClickListener(RgProfessListActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
