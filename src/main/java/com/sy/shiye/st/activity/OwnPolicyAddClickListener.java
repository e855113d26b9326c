/*
 * Opens the publish dialog through BigDataOwnPolicyActivity.showPublishDialog whenever the view it
 * is attached to is clicked.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class OwnPolicyAddClickListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyAddClickListener(BigDataOwnPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BigDataOwnPolicyActivity.showPublishDialog(activity);
    }
}
