/*
 * Click handler that opens NewsNoticeSearchActivity from AttentionCpNoticeActivity through
 * ActivityNav.startActivity.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.NewsNoticeSearchActivity;
import com.sy.shiye.st.util.ActivityNav;

final class AttentionCpSearchClickListener implements View.OnClickListener {

	final AttentionCpNoticeActivity activity;

	AttentionCpSearchClickListener(AttentionCpNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The intent carries no extras, so the search screen gets nothing from this activity.
		Intent intent = new Intent(activity, NewsNoticeSearchActivity.class);
		ActivityNav.startActivity(activity, intent, false);
	}

}
