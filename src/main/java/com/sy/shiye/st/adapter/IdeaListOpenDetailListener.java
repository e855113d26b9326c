/*
 * Opens the industry detail page for an IdeaListAdapter row. It stores the row's tId, tradeName
 * and trimmed logo in the "STOCK_INFO" shared preferences, then starts IdeaDetailActivity with a
 * custom transition.
 */
package com.sy.shiye.st.adapter;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * 行业点击，保存所选行业信息后打开详情页
 */
final class IdeaListOpenDetailListener implements View.OnClickListener {

	private final HashMap data;
	final IdeaListAdapter adapter;

	IdeaListOpenDetailListener(IdeaListAdapter adapter,
                               HashMap data) {

		this.adapter = adapter;
		this.data = data;
	}

    @Override
    public final void onClick(View view) {
		// The row data travels through preferences, not the intent, and all three values are
		// written before the activity starts.
		SharedPrefsWriter.putString(
				adapter.mContext.getApplicationContext(),
				"STOCK_INFO", "STOCK_IDEA_CODE",
				(String) data.get("tId"));
		SharedPrefsWriter.putString(
				adapter.mContext.getApplicationContext(),
				"STOCK_INFO", "STOCK_IDEA",
				(String) data.get("tradeName"));
		// trim() needs a non-null logo, so a row without one throws here before the page opens.
		SharedPrefsWriter.putString(
				adapter.mContext.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA_LOGO",
				((String) data.get("logo")).trim());
		Intent intent = new Intent(adapter.mContext, IdeaDetailActivity.class);
		ActivityNav.startActivity(adapter.mContext, intent, false);
		// The transition is applied right after the start request, which is where
		// overridePendingTransition takes effect.
		adapter.mContext.overridePendingTransition(2130968585,
				2130968581);
	}
}
