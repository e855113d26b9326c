/*
 * Holds the title, subtitle and checkbox views of one index row, with its owning adapter.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.CheckBox;
import android.widget.TextView;

final class CpIndexViewHolder {
	TextView title;

	TextView subtitle;
	CheckBox checkBox;

	final CpIndexListAdapter adapter;

	CpIndexViewHolder(CpIndexListAdapter adt) {
		this.adapter = adt;
	}

}
