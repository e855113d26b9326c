/*
 * Opens a GroupSelectDialog with the share content and the company title, then closes the share
 * dialog.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;

final class WeiboShareClickListener implements View.OnClickListener {
	WeiboShareClickListener(ShareDialog3 shareDialog, BaseActivity activity, String content,
			String title, Dialog copyDialog) {
		owner = shareDialog;
		this.activity = activity;
		this.title = title;
		this.content = content;
		dialog = copyDialog;
	}

	public final void onClick(View view) {
		// ShareDialog3 passes QQZoneContent as the content and companyCodeName as the title, and
		// the new dialog is created before this one is dismissed.
		new GroupSelectDialog(this.activity, this.content, this.title);
		this.dialog.dismiss();
	}

	final ShareDialog3 owner;
	private final BaseActivity activity;
	private final String title;
	private final String content;
	private final Dialog dialog;
}
