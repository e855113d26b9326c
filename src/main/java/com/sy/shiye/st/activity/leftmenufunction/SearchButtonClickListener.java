package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.StockActivity;
import com.sy.shiye.st.util.ActivityNav;

final class SearchButtonClickListener implements View.OnClickListener {
    final ChianEconomyMainActivity activity;

    SearchButtonClickListener(ChianEconomyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, StockActivity.class), false);
    }
}
