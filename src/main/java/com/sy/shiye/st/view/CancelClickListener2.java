/*
 * Closes the group dialog when its cancel image button is tapped, like CloseClickListener2.
 */
package com.sy.shiye.st.view;

import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
	final GroupSelectDialog owner;

	CancelClickListener2(GroupSelectDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		this.owner.dialog.dismiss();
	}
}
