/*
 * Back button handler for FundWebActivity. When canGoBack parses to 1 it finishes the activity;
 * any other number loads preUrl in the same WebView.
 */
package com.sy.shiye.st.activity.fund;

import android.view.View;

/**
 * 返回监听器
 */

final class BackClickListener implements View.OnClickListener {
    final FundWebActivity activity;

    BackClickListener(FundWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (Integer.parseInt(activity.canGoBack) != 1) {
            activity.loadPage(activity.preUrl);
        } else {
            activity.finish();
        }
    }
}
