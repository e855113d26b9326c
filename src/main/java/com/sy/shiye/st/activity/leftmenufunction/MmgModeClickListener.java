/*
 * Switches HeadLineDetailActivity to the "mmg" image mode and rebuilds the article content;
 * ImageModeClickListener is its mirror.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.widget.CheckBox;

final class MmgModeClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;
	private final CheckBox imgBox;
	private final CheckBox mmgBox;

	MmgModeClickListener(HeadLineDetailActivity headLineDetailActivity,
                         CheckBox checkBox, CheckBox checkBox2) {
		activity = headLineDetailActivity;
		imgBox = checkBox;
		mmgBox = checkBox2;
	}

	@Override
	public final void onClick(View v) {
		// The two boxes work as a pair, so after a click only the second is checked.
		imgBox.setChecked(false);
		mmgBox.setChecked(true);
		activity.imageTag = "mmg";
		activity.contentLayout.removeAllViews();
		activity.loadNewsDetail();
	}
}
