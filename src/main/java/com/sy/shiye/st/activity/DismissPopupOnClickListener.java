/*
 * Click listener that dismisses the news detail screen's settingsDialog, which must already exist
 * when the click arrives.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class DismissPopupOnClickListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    DismissPopupOnClickListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.settingsDialog.dismiss();
    }
}
