package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

/** 用户点击确定进行更新 */
final class VersionUpdateClickListener implements View.OnClickListener {
	final MainTabActivity activity;

	private final int versionCode;
	private final Dialog dialog;
	private final String url;

	VersionUpdateClickListener(MainTabActivity parent, int versionCode,
			Dialog dialog, String url) {
		activity = parent;

		this.versionCode = versionCode;
		this.dialog = dialog;
		this.url = url;

	}

	/**
	 * The version is recorded before the URL check, so this version's dialog is not shown again
	 * even when the URL is rejected.
	 */
	@Override
	public final void onClick(View v) {
		// 记录当前版本
		SharedPrefsWriter.putInt(
				activity.getApplicationContext(), "SKIN_FILE",
				"SKIN_VERSIONFIRST", this.versionCode);
		dialog.dismiss();

		// 跳转网页
		if (CommonUtils.isEmpty(url)
				|| !(url.startsWith("http://") || url.startsWith("https://"))) {
			return;
		}
		// Reached only for http or https URLs. Other values just close the dialog.
		Uri uri = Uri.parse(url);
		Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(downloadIntent);
	}
}
