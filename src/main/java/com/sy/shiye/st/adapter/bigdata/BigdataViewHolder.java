/*
 * Groups five text views of one row with the adapter that created the holder.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.widget.TextView;

final class BigdataViewHolder {
	final BigdataHistoryExpandableAdapter adapter;
	TextView nameView;
	TextView codeView;
	TextView riseView;
	TextView priceView;
	TextView valueView;

	BigdataViewHolder(BigdataHistoryExpandableAdapter bigdatahistoryadapter) {
		adapter = bigdatahistoryadapter;
	}
}
