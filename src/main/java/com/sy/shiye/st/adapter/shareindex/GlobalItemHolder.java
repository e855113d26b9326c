package com.sy.shiye.st.adapter.shareindex;

import android.widget.TextView;

/**
 * Holds the name, price, change and rate text views of one global market row, together with the
 * adapter that owns it.
 */
final class GlobalItemHolder {
	/**
	 * 全球股市列表元素的容器
	 */
	final AshareIndexGlobalAdapter adapter;
	TextView nameText;
	TextView priceText;
	TextView changeText;
	TextView rateText;
	GlobalItemHolder(AshareIndexGlobalAdapter adapter) {
		this.adapter = adapter;
	}
}
