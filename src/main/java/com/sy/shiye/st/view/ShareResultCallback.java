/*
 * Failure callback for the Weibo status fallback that reports the result on the UI thread.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.share.AuthFailureCallback;

final class ShareResultCallback implements AuthFailureCallback {
	ShareResultCallback(ShareDialog3 dialog, BaseActivity activity) {
		owner = dialog;
		this.activity = activity;
	}

	public final void onFailure() {
		// runOnUiThread puts the toast task on the UI thread whichever thread calls onFailure,
		// since a Toast needs a looper thread.
		this.activity.runOnUiThread(new ShareStatusToastTask(this, this.activity));
	}

	final ShareDialog3 owner;
	private final BaseActivity activity;
}
