/*
 * Forwards a click on its view to the menu view's version request, using nothing from the clicked
 * view.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.View;

final class CheckVersionClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	CheckVersionClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		menuView.requestVersionInfo();
	}
}
