/*
 * Closes the login screen on click, with a fade transition.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class LoginExitClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	LoginExitClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		// overridePendingTransition must follow finish() so that the fade applies to this closing
		// activity.
		activity.overridePendingTransition(R.anim.push_alpha_in, R.anim.push_alpha_out);
	}
}
