package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.shareindex.ReplayCpIndexActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;

/**
 * Opens ReplayCpIndexActivity for the clicked industry row.
 */
final class ReplayAidTwoClickListener implements View.OnClickListener {
	final ReplayAidTwoAdapter adapter;
	private final int position;

	ReplayAidTwoClickListener(ReplayAidTwoAdapter adt, int pos) {
		adapter = adt;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// code and orgid are sent empty, typeFlag and isTrade are "1", and company, logoId and
		// stockType come from this row of the adapter's array.
		ActivityNav.startActivityWithExtras(adapter.mContext, new Intent(adapter.mContext,
				ReplayCpIndexActivity.class), new String[] { "code", "orgid", "typeFlag", "company",
				"logoId", "stockType", "isTrade" },
				new String[] { "", "", "1",
						JsonHelper.getStringAt(adapter.array, "twoLogoName", position),
						JsonHelper.getStringAt(adapter.array, "logoId", position),
						JsonHelper.getStringAt(adapter.array, "stockType", position), "1" }, false);
	}
}
