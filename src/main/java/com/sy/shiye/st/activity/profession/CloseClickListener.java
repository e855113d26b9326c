/*
 * Finishes the owning ProfessionDataDetailCpIndexActivity on each click, without setting a result
 * first.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ProfessionDataDetailCpIndexActivity activity;
	CloseClickListener(final ProfessionDataDetailCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}
}
