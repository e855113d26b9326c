/*
 * Opens ADDetailActivity for the tapped banner page, passing that banner's title and its url with
 * the stored user id appended.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.ui.ItemClickListener;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class BannerClickCallback implements ItemClickListener {
	final TransactionByAStockView stockView;
	private final List bannerList;

	BannerClickCallback(TransactionByAStockView view, List list) {
		stockView = view;
		bannerList = list;
	}

	@Override
	public void onItemClick(int position) {
		// position indexes bannerList directly, so the pages must be in bannerList order. For
		// example, a url of /promo with user id 42 is sent as picUrl /promo?userId=42.
		ActivityNav.startActivityWithExtras(
				stockView.mContext,
				new Intent(stockView.mContext, ADDetailActivity.class),
				new String[] { "picUrl", "title" },
				new String[] {
						(String) ((HashMap) this.bannerList.get(position))
								.get("url")
								+ "?userId="
								+ SharedPrefsUtil.getString2(
										stockView.mContext.getApplicationContext(),
										"USER_INFO", "USER_ID"),
						(String) ((HashMap) this.bannerList.get(position))
								.get("title") }, false);
	}
}
