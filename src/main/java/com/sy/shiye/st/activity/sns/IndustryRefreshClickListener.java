package com.sy.shiye.st.activity.sns;

import android.view.View;

/**
 * Add button of the follow bar; followIndustry follows the whole selected industry.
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
