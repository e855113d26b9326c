/*
 * Holds the title, subtitle, detail and icon views of one IdeaListAdapter row, with the owning
 * adapter.
 */
package com.sy.shiye.st.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 观点列表的Holder
 */
final class IdeaListViewHolder {
    TextView titleView;
    TextView subtitleView;
    TextView detailView;
    ImageView icon;

	final IdeaListAdapter adapter;
	IdeaListViewHolder(IdeaListAdapter adapter) {
	
		this.adapter = adapter;
	}
}
