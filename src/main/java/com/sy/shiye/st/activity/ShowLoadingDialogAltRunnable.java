/*
 * Puts dialogText into the shared dialog text view and shows the cloud loading dialog. Its loading
 * view is made visible and run through setRunning, prepare, start and mode 1, in that order. An
 * exception in any step silently skips the steps after it.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ShowLoadingDialogAltRunnable implements Runnable {
    final BaseActivity activity;
    private final String dialogText;

    ShowLoadingDialogAltRunnable(BaseActivity activity, String dialogText) {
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
