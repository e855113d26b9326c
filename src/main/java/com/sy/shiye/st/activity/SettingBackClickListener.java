package com.sy.shiye.st.activity;

import android.view.View;

final class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
