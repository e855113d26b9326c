/*
 * Caches the title, button, avatar and status icon of one SNSChatingIdeaTwoAdapter grid cell, so a
 * recycled cell is bound again without lookups.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class SnsChatingIdeaTwoViewHolder {
	TextView title;
	ImageButton moreButton;
	ImageView avatar;
	ImageView statusIcon;
	final SNSChatingIdeaTwoAdapter adapter;

	public SnsChatingIdeaTwoViewHolder(SNSChatingIdeaTwoAdapter adapter) {
		this.adapter = adapter;
	}
}
