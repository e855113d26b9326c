/*
 * Holds the label and icon views of one GridViewAdapter cell, with the owning adapter.
 */
package com.sy.shiye.st.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class GridViewHolder {
    TextView label;
    ImageView icon;
	final GridViewAdapter adapter;
    public GridViewHolder(GridViewAdapter adapter) {
		this.adapter = adapter;
	}
}
