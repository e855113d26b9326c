/*
 * Plain holder with no behavior: the title, close button and image fields stay null until the
 * adapter assigns them, and only the adapter reference is set when the holder is created.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached row views for ReplayAidTwoAdapter.
 */
final class ReplayAidTwoViewHolder {
	TextView titleView;
	ImageButton closeButton;
	ImageView imageView;
	final ReplayAidTwoAdapter adapter;

	ReplayAidTwoViewHolder(ReplayAidTwoAdapter adt) {
		adapter = adt;
	}
}
