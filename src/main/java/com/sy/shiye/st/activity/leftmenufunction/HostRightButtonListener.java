/*
 * Click handler for HostActivity's right button that opens HostFilterActivity through the
 * ActivityNav helper, passing false as the helper's third argument.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class HostRightButtonListener implements View.OnClickListener {
    final HostActivity activity;

    HostRightButtonListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, HostFilterActivity.class), false);
    }
}
