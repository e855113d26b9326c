/*
 * Starts cache clearing on click: a progress dialog is shown first, then a background
 * ClearCacheTask runs and closes it when done.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

final class ClearCacheClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	ClearCacheClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		menuView.activity.showProgressDialog("", "清除中...", true);
		new ClearCacheTask(this).execute(new Void[0]);
	}
}
