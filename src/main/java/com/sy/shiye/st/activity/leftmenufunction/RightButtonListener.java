package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class RightButtonListener implements View.OnClickListener {
    final AShareIndexActivity activity;

    RightButtonListener(AShareIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.slidingMenu.toggle();
    }
}
