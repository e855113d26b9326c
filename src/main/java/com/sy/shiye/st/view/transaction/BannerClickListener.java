/*
 * Opens the detail screen for a tapped banner. The item at the tapped position supplies a link and
 * a title, the stored user id is appended to the link as a query parameter, and both values are
 * passed as extras to ADDetailActivity.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.ui.ItemClickListener;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class BannerClickListener implements ItemClickListener {
    final TransactionByUSStockView stockView;
    private final List items;

	BannerClickListener(TransactionByUSStockView view, List list) {
		this.stockView = view;
		this.items = list;
	}

	@Override
	public final void onItemClick(int index) {
		Intent intent = new Intent(this.stockView.mContext, ADDetailActivity.class);
		// With a url of "a/b" and a stored user id of "7", the picUrl extra becomes
		// "a/b?userId=7". The index must be valid for items, and each item must be a HashMap.
		String url = (String)((HashMap)this.items.get(index)).get("url") + "?userId=" + SharedPrefsUtil.getString2(this.stockView.mContext.getApplicationContext(), "USER_INFO", "USER_ID");
		String title = (String)((HashMap)this.items.get(index)).get("title");
		ActivityNav.startActivityWithExtras(this.stockView.mContext, intent, new String[]{"picUrl", "title"}, new String[]{url, title}, false);
	}
}
