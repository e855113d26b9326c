/*
 * Shows the font dialog, reusing the one already stored on the activity when it is non-null and
 * otherwise calling showFontDialog.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class FontButtonClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    FontButtonClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only a null fontDialog leads to showFontDialog; an existing dialog is simply shown
        // again.
        if (activity.fontDialog != null) {
            activity.fontDialog.show();
        } else {
            AShareIndexNewsDetailActivity.showFontDialog(activity);
        }
    }
}
