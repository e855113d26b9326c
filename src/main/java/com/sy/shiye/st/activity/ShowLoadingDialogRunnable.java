/*
 * Sets dialogText on the shared text view, shows the cloud dialog, and starts its loading view
 * with setRunning, prepare, start and mode 1, in that order. The steps match
 * ShowLoadingDialogAltRunnable. An exception skips the remaining steps silently.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ShowLoadingDialogRunnable implements Runnable {
    final BaseActivity activity;
    private final String dialogText;

    ShowLoadingDialogRunnable(BaseActivity activity, String dialogText) {
        this.activity = activity;
        this.dialogText = dialogText;
    }

    @Override
    public final void run() {
    	this.activity.dialogMyTextView.setText(this.dialogText);
        try {
        	this.activity.cloudDialog.show();
        	this.activity.loadingView.setVisibility(View.VISIBLE);
            this.activity.loadingView.setRunning(true);
            this.activity.loadingView.prepare();
            this.activity.loadingView.start();
            this.activity.loadingView.setLoadingMode(1);
        } catch (Exception exception) {}
    }
}
