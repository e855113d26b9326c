/*
 * Click listener that closes the search dialog held in its owner's dialog field, whichever view is
 * clicked.
 */
package com.sy.shiye.st.view;

import android.view.View;

final class ClickDismissListener implements View.OnClickListener {
	ClickDismissListener(SearchCompanyDialog dialog) {
		owner = dialog;
	}

	public final void onClick(View view) {
		owner.dialog.dismiss();
	}

	final SearchCompanyDialog owner;
}
