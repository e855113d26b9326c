/*
 * Dismisses the activity's settings dialog on click while the activity stays open; settingsDialog
 * must already be assigned when this runs.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class SettingsRightClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    SettingsRightClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.settingsDialog.dismiss();
    }
}
