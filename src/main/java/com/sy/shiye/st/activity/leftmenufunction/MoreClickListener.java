/*
 * Click handler for HostItemDetailActivity's more button.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    MoreClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A dialog already held on the activity is shown again. Otherwise the work goes to the
        // static showSettingsDialog.
        if (activity.settingsDialog != null) {
            activity.settingsDialog.show();
        } else {
            HostItemDetailActivity.showSettingsDialog(activity);
        }
    }
}
