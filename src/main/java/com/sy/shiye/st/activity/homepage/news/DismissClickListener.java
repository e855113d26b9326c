package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 关闭弹窗点击
 */
final class DismissClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    DismissClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects settingsDialog to be built already when this is clicked.
     */
    @Override
    public final void onClick(View view) {
        activity.settingsDialog.dismiss();
    }
}
