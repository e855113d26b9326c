/*
 * Opens VipPolicyIncomeDetailActivity on click, passing the strategy id as "strategyKey" and the
 * currently displayed title as "title". Keys and values are matched by position in the two arrays.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class IncomeDetailClickListener implements View.OnClickListener {
    final VipPolicyDetailActivity activity;

    IncomeDetailClickListener(VipPolicyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, VipPolicyIncomeDetailActivity.class), new String[]{"strategyKey", "title"}, new String[]{this.activity.strategyId, this.activity.titleText.getText().toString()}, false);
    }
}
