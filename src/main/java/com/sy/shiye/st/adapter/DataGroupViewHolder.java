/*
 * Holds the title text and action button of one DataGroupAdapter row, with the owning adapter.
 */
package com.sy.shiye.st.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 数据分组列表项的Holder
 */
final class DataGroupViewHolder {
    TextView title;
    ImageButton actionButton;

	final DataGroupAdapter adapter;
	DataGroupViewHolder(DataGroupAdapter adapter) {
		this.adapter = adapter;
	}
	
}
