/*
 * Closes the owning stock search screen when the view it listens to is clicked.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final DiagnoseStockSearchActivity activity;

	BackClickListener(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
