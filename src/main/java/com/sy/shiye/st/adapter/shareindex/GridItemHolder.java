package com.sy.shiye.st.adapter.shareindex;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title, subtitle, value and logo views of one grid cell, together with the adapter that
 * owns it.
 */
final class GridItemHolder {
	/**
	 * 网格元素的视图容器
	 */
	final AshareIndexGridAdapter adapter;
	TextView titleText;
	TextView subtitleText;
	TextView valueText;
	ImageView logoView;
	 GridItemHolder(AshareIndexGridAdapter adapter) {
		 this.adapter = adapter;
	 }
}
