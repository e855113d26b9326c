/*
 * Closes ChangePsActivity on click without reading or submitting either password field.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class ChangePsCancelListener implements View.OnClickListener {

	ChangePsCancelListener(ChangePsActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}

	private final ChangePsActivity activity;
}
