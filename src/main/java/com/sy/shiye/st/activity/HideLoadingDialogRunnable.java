/*
 * Closes whichever loading dialog is showing, checking the progress-bar dialog first. If that one
 * is up, it is dismissed and its loop bar stopped. Otherwise a showing cloud dialog is dismissed
 * and its loading view hidden and stopped. Dismiss errors are ignored so the view cleanup still
 * runs.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class HideLoadingDialogRunnable implements Runnable {
    final BaseActivity activity;

    HideLoadingDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.progressBarDialog.isShowing()) {
            try {
            	this.activity.progressBarDialog.dismiss();
            } catch (Exception exception) {}
            this.activity.loopBarView.setRunning(false);
        } else if (this.activity.cloudDialog.isShowing()) {
            try {
            	this.activity.cloudDialog.dismiss();
            } catch (Exception exception) {}
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.loadingView.setRunning(false);
        } 
    }
}
