/*
 * Pairs the text views of one expandable-list child row, from name and code through price, ratios
 * and follow state, with its adapter.
 */
package com.sy.shiye.st.adapter.industry;

import android.widget.TextView;

/**
 * Cached child row views for IndustryExpandableAdapter.
 */
final class IndustryViewHolder {
	TextView nameView;
	TextView codeView;
	TextView evebitdaltmView;
	TextView pbView;
	TextView marketValueView;
	TextView riseView;
	TextView peltmView;
	TextView riseLabelView;
	TextView lastPriceView;
	TextView followView;
	/**
	 * Set once at construction. The views start null until code in this package assigns them.
	 */
	final IndustryExpandableAdapter adapter;

	IndustryViewHolder(IndustryExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
