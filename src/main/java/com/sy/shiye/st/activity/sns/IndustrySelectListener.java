/*
 * Jumps the industry list to the section of a chosen index letter and flashes that section's title
 * in the letter overlay.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

import com.sy.shiye.st.ui.StringCallback;

final class IndustrySelectListener implements StringCallback {

	final SNSChatingIndustryActivity activity;

	IndustrySelectListener(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onText(String letter) {
		// A letter with no section does nothing.
		if (activity.sectionIndexMap.get(letter) != null) {
			int position = (Integer) activity.sectionIndexMap.get(letter);
			activity.industryList.setSelection(position);
			activity.letterOverlay
					.setText(activity.sectionTitles[position]);
			activity.letterOverlay.setVisibility(View.VISIBLE);
			// The pending hide is removed before a new one is posted, so the overlay stays up
			// until 500 ms after the last letter.
			activity.handler.removeCallbacks(activity.letterSelectHelper);
			activity.handler.postDelayed(activity.letterSelectHelper, 500);
		}
	}
}
