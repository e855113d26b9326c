/*
 * Caches the title, container and three icon views of one AidOneAdapter row, plus the adapter that
 * owns it.
 */
package com.sy.shiye.st.activity.sns;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class AidOneViewHolder {

	TextView titleView;
	RelativeLayout container;
	ImageView leftIcon;
	ImageView rightIcon;
	ImageView arrowIcon;

	final SNSChatingIdeaActivity.AidOneAdapter adapter;

	AidOneViewHolder(SNSChatingIdeaActivity.AidOneAdapter adapter) {
		this.adapter = adapter;
	}
}
