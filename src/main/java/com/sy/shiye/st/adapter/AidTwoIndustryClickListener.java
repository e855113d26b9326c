/*
 * Toggles an industry subscription for one AidTwoAdapter row on click, looking up that row's
 * logoId in the adapter's array.
 */
package com.sy.shiye.st.adapter;

import android.view.View;

import com.sy.shiye.st.util.JsonHelper;

/**
 * 行业订阅/取消订阅点击
 */
final class AidTwoIndustryClickListener implements View.OnClickListener {
	private final int position;
	private final String flag;
    final AidTwoAdapter adapter;

	AidTwoIndustryClickListener(AidTwoAdapter adapter,
			int pos, String flag) {

		this.adapter = adapter;
		position = pos;
		this.flag = flag;
	}

    @Override
    public final void onClick(View view) {
		String industryId = JsonHelper.getStringAt(
				adapter.array, "logoId", position);
		// Flag "1" cancels, and any other flag, null included, adds.
		if ("1".equals(flag))
			adapter.cancelIndustry(true , industryId, position);
		else {
			adapter.addIndustry(true, industryId, position);
		}
	}
}
