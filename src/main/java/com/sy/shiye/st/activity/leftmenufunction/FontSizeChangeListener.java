/*
 * Reacts to a choice in the text size radio group of HeadLineDetailActivity. For each of the three
 * sizes it checks the matching button, records "small", "middle" or "large" in textSizeSetting,
 * empties contentLayout and calls loadNewsDetail so the article is laid out again.
 * SaveFontSizeCloseListener later persists the recorded value.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sy.shiye.st.R;

final class FontSizeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final HeadLineDetailActivity activity;
	private final RadioButton smallButton;
	private final RadioButton middleButton;
	private final RadioButton largeButton;

	FontSizeChangeListener(HeadLineDetailActivity headLineDetailActivity,
                           RadioButton smallBtn, RadioButton middleBtn, RadioButton largeBtn) {
		activity = headLineDetailActivity;
		smallButton = smallBtn;
		middleButton = middleBtn;
		largeButton = largeBtn;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than the three radio ids falls through and changes nothing.
		switch (checkedId) {
		case R.id.small_text_radio:
			smallButton.setChecked(true);
			activity.textSizeSetting = "small";
			// Views are removed first so the reload starts from an empty layout instead of
			// stacking under the old content.
			activity.contentLayout.removeAllViews();
			activity.loadNewsDetail();
			break;
		case R.id.middle_text_radio:
			middleButton.setChecked(true);
			activity.textSizeSetting = "middle";
			activity.contentLayout.removeAllViews();
			activity.loadNewsDetail();
			break;
		case R.id.large_text_radio:
			largeButton.setChecked(true);
			activity.textSizeSetting = "large";
			activity.contentLayout.removeAllViews();
			activity.loadNewsDetail();
			break;
		}
	}
}
