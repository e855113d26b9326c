/*
 * On a tap, starts IndustryActivity from the adapter's activity, then overrides the transition
 * with two raw animation resource ids.
 */
package com.sy.shiye.st.adapter.industry;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * The add tile opens the industry list, where more industries can be followed.
 */
final class AddButtonClickListener implements View.OnClickListener {

	final IndustryRightMenuListviewAdapter2 adapter;

	AddButtonClickListener(IndustryRightMenuListviewAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ActivityNav.startActivity(adapter.context, new Intent(adapter.context, IndustryActivity.class), false);
		// Must follow the start call, or the default transition plays.
		adapter.context.overridePendingTransition(0x7f040009, 0x7f040005);
	}
}
