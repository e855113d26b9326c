/*
 * Keeps a row's title view together with the adapter it belongs to.
 */
package com.sy.shiye.st.activity.shareindex;

import android.widget.TextView;

final class AidOneViewHolder {

	TextView title;

	final AidOneAdapter adapter;

	AidOneViewHolder(AidOneAdapter adapter) {
		this.adapter = adapter;
	}
}
