/*
 * Clicks flip the activity's policy list between shown and hidden.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class OwnPolicyPolicyItemClickListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyPolicyItemClickListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE.
        activity.policyListView.setVisibility(activity.policyListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
