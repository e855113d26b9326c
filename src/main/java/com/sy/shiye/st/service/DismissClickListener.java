/*
 * Click listener that closes the dialog held by the given NotificationReciver when its view is
 * clicked.
 */
package com.sy.shiye.st.service;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final NotificationReciver reciver;

	DismissClickListener(NotificationReciver reciver) {
		this.reciver=reciver;
	}

	@Override
	public void onClick(View v) {
		reciver.dialog.dismiss();
	}

}
