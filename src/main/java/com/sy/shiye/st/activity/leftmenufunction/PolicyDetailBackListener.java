/*
 * Saves activity.textSize under "NEWS_TXT_SIZE" in the "NEWS_TXT_FILE" preferences, then finishes
 * the detail screen with a fixed pair of transition resources.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class PolicyDetailBackListener implements OnClickListener {
	private final PolicyDetailActivity activity;

	PolicyDetailBackListener(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SharedPrefsWriter.putString( activity.getApplicationContext(), "NEWS_TXT_FILE",
				"NEWS_TXT_SIZE", activity.textSize);// 保存字体
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}

}
