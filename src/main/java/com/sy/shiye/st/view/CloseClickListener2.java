/*
 * Closes the group dialog from its text cancel button, matching CancelClickListener2 on the image
 * button.
 */
package com.sy.shiye.st.view;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
	final GroupSelectDialog owner;

	CloseClickListener2(GroupSelectDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		this.owner.dialog.dismiss();
	}
}
