/*
 * On click, opens MoneyHostPolicyMoreActivity from the activity given at construction, with no
 * extras. Nothing is read from the clicked view, so one instance can serve several views.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.money.MoneyHostPolicyMoreActivity;
import com.sy.shiye.st.util.ActivityNav;

final class MoneyPolicyClickListener implements View.OnClickListener{

    private final BaseActivity activity;
    MoneyPolicyClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, MoneyHostPolicyMoreActivity.class), false);
    }
}
