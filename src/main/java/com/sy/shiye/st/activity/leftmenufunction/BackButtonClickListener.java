package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
    final ChianEconomyMainActivity activity;

    BackButtonClickListener(ChianEconomyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
