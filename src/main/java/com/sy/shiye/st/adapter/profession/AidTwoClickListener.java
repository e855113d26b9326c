/*
 * Handles a tap on one row of the aid-two list by opening ProfessionDataDetailCpIndexActivity with
 * eight extras, built from the adapter's fileCode and from the row's JSON entry at the captured
 * position.
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionDataDetailCpIndexActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;

final class AidTwoClickListener implements View.OnClickListener {

	final ProfessionDataDetailAidTwoAdapter adapter;

	private final int position;

	AidTwoClickListener(ProfessionDataDetailAidTwoAdapter adt, int pos) {
		adapter = adt;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		// Names and values pair by index. code and orgid are sent empty, and typeFlag and isTrade
		// are fixed at "1". company comes from twoLogoName, and logoId and stockType come from the
		// array entry at position.
		ActivityNav.startActivityWithExtras(adapter.mContext, new Intent(adapter.mContext,
				ProfessionDataDetailCpIndexActivity.class), new String[] { "code",
						"orgid", "typeFlag", "fileCode", "company", "logoId", "stockType","isTrade" },
				new String[] {"", "", "1", adapter.fileCode,
						JsonHelper.getStringAt(adapter.array, "twoLogoName", position),
						JsonHelper.getStringAt(adapter.array, "logoId", position),
						JsonHelper.getStringAt(adapter.array, "stockType", position),"1" }, false);
	}

}
