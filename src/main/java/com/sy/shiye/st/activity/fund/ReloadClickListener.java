/*
 * Reload button handler that reloads the current WebView page; when the load starts, onPageStarted
 * resets loadError and shows progress.
 */
package com.sy.shiye.st.activity.fund;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final FundWebActivity activity;

    ReloadClickListener(FundWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.webView.reload();
    }
}
