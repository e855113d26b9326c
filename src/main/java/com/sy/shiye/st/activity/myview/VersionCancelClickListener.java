/*
 * Cancelling the update dialog saves the offered version code under SKIN_VERSIONFIRST in
 * SKIN_FILE, so VersionCheckCallback will not show the dialog again for that same version. The
 * dialog is then dismissed.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

/** 用户点击取消不进行更新 */
final class VersionCancelClickListener implements View.OnClickListener {
	final MainTabActivity activity;

	private final int versionCode;
	private final Dialog dialog;

	VersionCancelClickListener(MainTabActivity parent, int versionCode,
			Dialog dialog) {
		activity = parent;

		this.versionCode = versionCode;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// 记录当前版本
		SharedPrefsWriter.putInt(
				activity.getApplicationContext(), "SKIN_FILE",
				"SKIN_VERSIONFIRST", this.versionCode);
		dialog.dismiss();
	}
}
