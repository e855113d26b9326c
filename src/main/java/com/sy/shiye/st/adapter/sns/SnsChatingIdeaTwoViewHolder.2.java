package com.sy.shiye.st.adapter.sns;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/*package*/ final class SnsChatingIdeaTwoViewHolder {

	/**
	 * Child views of one row, cached so a recycled row skips lookups.
	 */
	ImageView statusIcon;
	ImageView avatar;
	ImageButton moreButton;
	TextView title;
	
	SnsChatingIdeaTwoViewHolder(SNSChatingIdeaTwoAdapter adapter) {
		this.adapter = adapter;
	}
	final SNSChatingIdeaTwoAdapter adapter;
}
