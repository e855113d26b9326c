/*
 * Requests the DES key through AppSecurityUtil once a download completes.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.AppSecurityUtil;
import com.sy.shiye.st.util.DownloadCompleteListener;

final class SessionClearCallback implements DownloadCompleteListener {
	final LauncherApplication application;
	
	SessionClearCallback(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void onComplete() {
		AppSecurityUtil.requestDesKey(application);
	}
}
