/*
 * Holds the title, action button, icon and thumbnail views of one AidTwoAdapter row, together with
 * the owning adapter.
 */
package com.sy.shiye.st.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * AidTwoAdapter 列表项的Holder
 */
final class AidTwoViewHolder {
    TextView title;
    ImageButton actionButton;
    ImageView icon;
    ImageView thumbnail;

	final AidTwoAdapter adapter;
	AidTwoViewHolder(AidTwoAdapter adapter) {

		this.adapter = adapter;
	}
}
