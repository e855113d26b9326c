package com.sy.shiye.st.adapter.industry;

import android.widget.TextView;

/**
 * Row views cached in the tag by IndustryRightMenuListviewAdapter.
 */
final class MenuItemHolder {

	TextView nameText;
	TextView codeText;
	TextView deleteButton;
	final IndustryRightMenuListviewAdapter adapter;

	MenuItemHolder(IndustryRightMenuListviewAdapter adapter) {
		this.adapter = adapter;
	}
}
