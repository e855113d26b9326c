/*
 * Starts IndustryActivity from the IdeaListAdapter's context on click, passing no row data.
 */
package com.sy.shiye.st.adapter;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.IndustryActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * 打开行业页面
 */
final class IdeaListOpenIndustryListener implements View.OnClickListener {
	final IdeaListAdapter adapter;
	
	IdeaListOpenIndustryListener(IdeaListAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
    public final void onClick(View view) {
		// The listener holds no row state, so one instance can serve every row.
		Intent intent = new Intent(adapter.mContext, IndustryActivity.class);
		ActivityNav.startActivity(adapter.mContext, intent, false);
	}
}
