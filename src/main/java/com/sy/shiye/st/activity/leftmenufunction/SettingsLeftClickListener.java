/*
 * Closes the host detail activity when its view is clicked; nothing else is changed first.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class SettingsLeftClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    SettingsLeftClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
