/*
 * Click handler that calls HostItemDetailActivity's static sendIdRequest for this activity, so the
 * id request is made again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener {
    final HostItemDetailActivity activity;

    RefreshClickListener2(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HostItemDetailActivity.sendIdRequest(activity);
    }
}
