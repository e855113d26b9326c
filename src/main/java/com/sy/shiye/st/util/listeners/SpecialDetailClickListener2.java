/*
 * On click, greys the title and summary text of a list row. It then opens SpecialDetailActivity
 * with the row's contentId, title and summary, plus the source string given at construction.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class SpecialDetailClickListener2 implements View.OnClickListener {
	private final TextView titleView;
	private final BaseActivity activity;
	private final TextView summaryView;
	private final HashMap itemData;
	private final String source;
	
	SpecialDetailClickListener2(final TextView titleView,
			final BaseActivity activity, final TextView summaryView,
			final HashMap itemData, final String source) {
		this.titleView = titleView;
		this.activity = activity;
		this.summaryView = summaryView;
		this.itemData = itemData;
		this.source = source;
	}
	
	@Override
	public final void onClick(final View v) {
		// Both colours change before navigation, so the row already shows grey when the user comes
		// back to the list.
		titleView.setTextColor(activity.getResources().getColor(R.color.hui));
		summaryView.setTextColor(activity.getResources().getColor(R.color.hui));
		// Keys and values are paired by position. The receiving activity must read the source
		// under the key exactly as written here, "soucre".
		ActivityNav.startActivityWithExtras(activity, 
				new Intent(activity,SpecialDetailActivity.class), 
					new String[] { "contentId", "title", "summary", "soucre" }, 
					new String[] { (String) itemData.get("contentId"), (String) itemData.get("title"), (String) itemData.get("summary"), this.source }, false);
	}
}
