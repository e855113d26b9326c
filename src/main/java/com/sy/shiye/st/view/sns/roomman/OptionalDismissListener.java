/*
 * Closes the MyOptionalView popup window and then calls saveCode on the view, in that order.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.view.View;

final class OptionalDismissListener implements View.OnClickListener {
	OptionalDismissListener(MyOptionalView myOptionalView) {
		this.owner = myOptionalView;
	}

	final MyOptionalView owner;

	@Override
	public final void onClick(View v) {
		this.owner.popupWindow.dismiss();
		this.owner.saveCode();
	}
}
