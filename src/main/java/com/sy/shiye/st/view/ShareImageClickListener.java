/*
 * Closes the share dialog and then captures the share view, storing the bitmap in AppConfig's
 * cache; nothing is sent from this listener.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class ShareImageClickListener implements View.OnClickListener {
	ShareImageClickListener(ShareDialog3 shareDialog, Dialog copyDialog, View screenshotView, BaseActivity activity) {
		owner = shareDialog;
		dialog = copyDialog;
		view = screenshotView;
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
		Bitmap screenshot = CommonUtils.getViewBitmap(view);
		// A direct view bitmap is preferred, and when it is null a scroll-view capture is cached
		// instead.
		if ((screenshot != null)) {
			AppConfig.setCachedBitmap(screenshot);
		} else {
			screenshot = CommonUtils.captureScrollView(this.activity, view);
			AppConfig.setCachedBitmap(screenshot);
		}

	}

	final ShareDialog3 owner;
	private final Dialog dialog;
	private final View view;
	private final BaseActivity activity;
}
