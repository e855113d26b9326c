package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class RightButtonClickListener implements View.OnClickListener {
    final ChianEconomyMainActivity activity;

    RightButtonClickListener(ChianEconomyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.slidingMenu.toggle();
    }
}
