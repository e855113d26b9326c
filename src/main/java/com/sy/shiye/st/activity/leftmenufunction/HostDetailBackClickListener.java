/*
 * Finishes HostDetailActivity on a back click and plays the push_right_in and push_right_out
 * animations on the way out.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class HostDetailBackClickListener implements View.OnClickListener {
    final HostDetailActivity activity;

    HostDetailBackClickListener(HostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // Called right after finish so this exit uses those animations.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
