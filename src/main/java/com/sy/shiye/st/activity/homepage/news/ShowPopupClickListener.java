package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 显示弹窗点击
 */
final class ShowPopupClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    ShowPopupClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows settingsDialog once it exists. While it is null, showSettingsDialog is called instead of show.
     */
    @Override
    public final void onClick(View view) {
        if (activity.settingsDialog != null) {
            activity.settingsDialog.show();
        } else {
            AShareIndexNewsDetailActivity.showSettingsDialog(activity);
        }
    }
}
