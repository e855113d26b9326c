/*
 * On dismissal, makes visible the backButton of the view reached through the given
 * PopupTouchListener's owner.
 */
package com.sy.shiye.st.charview.company;

import android.view.View;

import com.sy.shiye.st.view.ShareDismissCallback;

final class ShowCallback implements ShareDismissCallback {
	final PopupTouchListener owner;


	ShowCallback(PopupTouchListener poptouch) {
		this.owner = poptouch;
	}

	@Override  
	public void onDismissed() {
		owner.owner.backButton.setVisibility(View.VISIBLE);
	}
}
