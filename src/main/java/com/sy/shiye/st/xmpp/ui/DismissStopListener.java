/*
 * Stops the capture and the volume ticker whenever the recording dialog is dismissed, whatever
 * dismissed it.
 */
package com.sy.shiye.st.xmpp.ui;

import android.content.DialogInterface;

final class DismissStopListener implements DialogInterface.OnDismissListener {
	
	final RecordButton button;

	DismissStopListener(RecordButton button) {
		this.button = button;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		button.stopRecording();
	}

}
