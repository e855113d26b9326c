/*
 * Opens VipPolicyMoreActivity through ActivityNav from the held activity on each click, passing no
 * extras and no transition override.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.vip.VipPolicyMoreActivity;
import com.sy.shiye.st.util.ActivityNav;

final class VipPolicyClickListener2 implements View.OnClickListener {
    private final BaseActivity activity;

    VipPolicyClickListener2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, VipPolicyMoreActivity.class), false);
    }
}
