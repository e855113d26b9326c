/*
 * On click, opens VipPolicyActivity from the activity given at construction, with no extras.
 * Nothing is read from the clicked view, so one instance can serve several views.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyActivity;
import com.sy.shiye.st.util.ActivityNav;

final class VipPolicyClickListener implements View.OnClickListener{

    private final BaseActivity activity;
    VipPolicyClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, VipPolicyActivity.class), false);
    }
}
