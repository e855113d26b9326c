package com.sy.shiye.st.activity.shareindex;

import android.os.Handler;

/**
 * Handed to the list adapter; the rows send nothing back to this screen.
 */
final class ReplayCpHandler extends Handler {

	final ReplayCpIndexActivity activity;

	ReplayCpHandler(ReplayCpIndexActivity activity) {
		this.activity = activity;
	}
}
