/*
 * Holds the logo, icon, title and button views of one aid-two row, plus the adapter that created
 * it.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class AidTwoViewHolder {

	ImageView logoView, iconView;

	TextView title;

	ImageButton button;

	final ProfessionDataDetailAidTwoAdapter adapter;

	AidTwoViewHolder(ProfessionDataDetailAidTwoAdapter adt) {
		adapter = adt;
	}

}
