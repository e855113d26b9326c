/*
 * Click handler that opens IndustryActivity from the adapter's activity and passes one extra,
 * SKIP_FLAG set to "SKIP_TO_PROFESSION".
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IndustryClickListener2 implements View.OnClickListener {

	final ProfessionRightMenuListviewAdapter2 adapter;

	IndustryClickListener2(ProfessionRightMenuListviewAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, IndustryActivity.class);
		ActivityNav.startActivityWithExtras(adapter.context, intent, new String[] { "SKIP_FLAG" }, new String[] { "SKIP_TO_PROFESSION" }, false);
		// Sets the enter and exit animations for the launch just requested, so it has to follow
		// the navigation call.
		adapter.context.overridePendingTransition(0x7f040009, 0x7f040005);
	}
}
