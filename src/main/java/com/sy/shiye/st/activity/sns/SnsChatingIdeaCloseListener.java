/*
 * Finishes SNSChatingIdeaActivity and then sets a custom exit transition.
 * overridePendingTransition must follow finish to apply to this exit.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SnsChatingIdeaCloseListener implements View.OnClickListener {
	final SNSChatingIdeaActivity	activity;

	SnsChatingIdeaCloseListener(
			SNSChatingIdeaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
		this.activity.overridePendingTransition(2130968580, 2130968586);
	}
}
