/*
 * Runs the helper's QQShare.shareToQQ with the stored bundle and a new QqShareListener. The
 * listener reaches the helper's mode and ids through owner.
 */
package com.sy.shiye.st.util.share;

import android.os.Bundle;

final class QqShareRunnable implements Runnable {
	final QqShareHelper owner;
	private final Bundle bundle;

	QqShareRunnable(QqShareHelper qqShareHelper, Bundle bundle) {
		this.owner = qqShareHelper;
		this.bundle = bundle;
	}

	@Override
	public final void run() {
		owner.mQQShare.shareToQQ(owner.mInstance, bundle, new QqShareListener(this));
	}
	
}
