/*
 * Click handler for the money option at a fixed index. It hides the icon of the option selected
 * before, shows its own icon, copies its label into subtitleText and records its index as
 * selectedIndex.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SnsAnswerEditOptionClickListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;
	private final int							index;

	SnsAnswerEditOptionClickListener(
			SnsAnswerEditActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		// -1 means no option has been picked yet, so there is no icon to hide.
		if (this.activity.selectedIndex != -1)
			this.activity.moneyIcons[this.activity.selectedIndex]
					.setVisibility(View.GONE);
		this.activity.moneyIcons[this.index].setVisibility(View.VISIBLE);
		this.activity.subtitleText
				.setText(this.activity.moneyTexts[this.index].getText()
						.toString());
		this.activity.selectedIndex = this.index;
	}
}
