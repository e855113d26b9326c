/*
 * Failure callback for the Weibo status post; it hands a ShareStatusToastRunnable to the
 * activity's UI thread, so the runnable runs there whichever thread reports the failure.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.share.AuthFailureCallback;

final class ShareFinishCallback implements AuthFailureCallback {
    final ShareDialog2 owner;

    private final BaseActivity activity;

    ShareFinishCallback(ShareDialog2 owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.runOnUiThread(new ShareStatusToastRunnable(this, activity));
    }

}
