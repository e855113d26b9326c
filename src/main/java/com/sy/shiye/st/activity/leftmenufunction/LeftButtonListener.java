package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class LeftButtonListener implements View.OnClickListener {
    final AShareIndexActivity activity;

    LeftButtonListener(AShareIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968580, R.anim.slide_out_right);
    }
}
