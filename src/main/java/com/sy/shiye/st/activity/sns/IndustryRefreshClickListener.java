package com.sy.shiye.st.activity.sns;

import android.view.View;

/**
 * Refresh button; all reload work is in refreshIndustries.
 */
final class IndustryRefreshClickListener implements View.OnClickListener {

	final SNSChatingIndustryActivity activity;

	IndustryRefreshClickListener(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SNSChatingIndustryActivity.followIndustry(activity);
	}
}
