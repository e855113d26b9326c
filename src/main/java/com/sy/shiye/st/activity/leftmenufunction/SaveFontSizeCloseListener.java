/*
 * On click, saves the chosen text size under NEWS_TXT_SIZE in the NEWS_TXT_FILE preferences, then
 * closes HeadLineDetailActivity with its exit animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class SaveFontSizeCloseListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	SaveFontSizeCloseListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		// Written before finish so the choice outlives this screen.
		SharedPrefsWriter.putString(activity.getApplicationContext(),
				"NEWS_TXT_FILE", "NEWS_TXT_SIZE", activity.textSizeSetting);
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}
