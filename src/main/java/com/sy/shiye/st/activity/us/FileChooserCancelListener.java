/*
 * Answers a cancelled chooser dialog by passing null to the activity's pending file-path callback,
 * then clearing that callback through the activity.
 */
package com.sy.shiye.st.activity.us;

import android.content.DialogInterface;

final class FileChooserCancelListener implements DialogInterface.OnCancelListener {
	final USStockWebActivity activity;

	FileChooserCancelListener(USStockWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (activity.filePathCallback != null) {
			activity.filePathCallback.onReceiveValue(null);
			activity.clearFilePathCallback();
		}
	}
}
