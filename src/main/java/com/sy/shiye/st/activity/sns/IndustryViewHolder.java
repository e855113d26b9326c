/*
 * Caches the title, container and icon views of one industry row, plus the adapter that owns it.
 */
package com.sy.shiye.st.activity.sns;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class IndustryViewHolder {

	TextView titleView;
	RelativeLayout container;
	ImageView icon;

	final SNSChatingIndustryActivity.AidOneAdapter adapter;

	IndustryViewHolder(SNSChatingIndustryActivity.AidOneAdapter adapter) {
		this.adapter = adapter;
	}
}
