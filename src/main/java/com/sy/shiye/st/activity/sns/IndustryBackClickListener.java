/*
 * Closes the industry screen on a tap, with the same transition animation ids as the friend
 * history back button.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class IndustryBackClickListener implements View.OnClickListener {

	final SNSChatingIndustryActivity activity;

	IndustryBackClickListener(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968580,
				2130968586);
	}
}
