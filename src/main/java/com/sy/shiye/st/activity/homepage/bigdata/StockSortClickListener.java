/*
 * Toggles the sort order of BigDataStockDetailActivity when a column header is tapped. It swaps
 * the header arrow icons, chooses the sort field and reloads the list from the first page.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class StockSortClickListener implements View.OnClickListener {
	
	final BigDataStockDetailActivity activity;
	private final int position;

	StockSortClickListener(BigDataStockDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
                // 是否是表头
                if ((activity.thirdItems != null)
                                && (activity.thirdItems.size() == 3)
                                && (!"0"
                                                .equals(activity.thirdItems.get(position)))
                                && (activity.items != null)
                                && (activity.items.size() != 0)) {
                        // The previously selected header goes back to the plain arrow icon; -1
                        // means no header has been selected yet.
                        if (activity.selectedIndex != -1) {
                                // 正常的去除已经选中的状态
                                activity.leftMoneyTexts[activity.selectedIndex]
                                                .setCompoundDrawables(null, null, activity.arrowIcon,
                                                                null);
                        }
                        activity.selectedIndex = position;

                        // orderBy is a single value shared by all headers. Any value other than
                        // "-1" becomes "-1" with the low icon, and "-1" becomes "1" with the high
                        // icon, so the first tap on a header sorts by "-1" and a second tap
                        // switches to "1".
                        if (!"-1".equals(activity.orderBy)) {
                                activity.leftMoneyTexts[position]
                                                .setCompoundDrawables(null, null,
                                                                activity.lowIcon, null);
                                activity.orderBy = "-1";
                        } else {
                                activity.leftMoneyTexts[position]
                                                .setCompoundDrawables(null, null,
                                                                activity.highIcon, null);
                                activity.orderBy = "1";
                        }

                        // secondaryItems is offset by one, so header position 0 sorts by
                        // secondaryItems[1].
                        activity.sortField = (String) activity.secondaryItems.get(position+1);
                        // page and cookie are reset so the sorted results start from the first
                        // page.
                        activity.page = 1;
                        activity.cookie = "";
                        BigDataStockDetailActivity.requestData(activity, false , true, true);
                }
	}
	
}
