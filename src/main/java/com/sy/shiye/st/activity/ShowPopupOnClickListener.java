/*
 * Click listener for the settings dialog: an existing settingsDialog is shown again, and otherwise
 * showSettingsDialog is called to build and show it.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ShowPopupOnClickListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    ShowPopupOnClickListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        if (activity.settingsDialog != null) {
            activity.settingsDialog.show();
            return;
        } else {
            NewsDetailActivity.showSettingsDialog(activity);
            return;
        }
    }
}
