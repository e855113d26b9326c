/*
 * Keeps the title and arrow views of one expandable group header, stored as that header view's
 * tag.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
	TextView titleView;

	ImageView arrowView;
	final ProfessionRightMenuExpandableAdapter adapter;
	GroupViewHolder(ProfessionRightMenuExpandableAdapter adt) {
		adapter = adt;
	}
}
