/*
 * On click, sets one resource colour on both the title and summary views. It then starts
 * SpecialDetailActivity with the item's content id, title, summary and source name, all read from
 * its data map.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class ContentDetailClickListener implements View.OnClickListener {
	private final TextView title;
	private final BaseActivity activity;
	private final TextView summary;
	private final HashMap dataMap;

	ContentDetailClickListener(final TextView title, final BaseActivity activity, final TextView summary, final HashMap dataMap) {
		this.title = title;
		this.activity = activity;
		this.summary = summary;
		this.dataMap = dataMap;
	}

	@Override
	public final void onClick(View v) {
		// The colour is applied before navigation, so both views already show it when the user
		// comes back to this screen.
		title.setTextColor(activity.getResources().getColor(2131427359));
		summary.setTextColor(activity.getResources().getColor(2131427359));
		final Intent intent = new Intent(activity, SpecialDetailActivity.class);
		// The map's "name" entry is sent under the extra key "source", while the other three keep
		// their own key names. A missing map entry becomes a null element of the value array.
		ActivityNav.startActivityWithExtras(activity, intent, 
				new String[]{"contentId", "title", "summary", "source"}, 
				new String[]{(String) dataMap.get("contentId"), (String) dataMap.get("title"), 
				(String) dataMap.get("summary"), (String) dataMap.get("name")}, false);
	}
}
