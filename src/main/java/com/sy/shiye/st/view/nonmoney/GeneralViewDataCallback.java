/*
 * Receives the response map after a General request and updates that fragment's empty layout,
 * retry image and list. It hands the rows to refreshList for pull-to-refresh loads and to
 * displayList otherwise.
 */
package com.sy.shiye.st.view.nonmoney;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 非货币基金概况返回结果对象
 */
final class GeneralViewDataCallback implements MapHandler {

	/**
	 * True when the request came from pull-to-refresh, because loadData passes its isRefreshed
	 * argument here.
	 */
	private final boolean forceRefresh;

	private final NonMoneyGeneralView owner;

	GeneralViewDataCallback(final NonMoneyGeneralView owner,
			final boolean forceRefresh) {
		this.owner = owner;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public final void handle(HashMap resultMap) {
		String errorcode = (String) resultMap.get("errorcode");
		// Only errorcode 444 leads to the list; any other value, or none, shows the reflesh_bg
		// image instead.
		if ("444".equals(errorcode)) {
			String moduleFlag = (String) resultMap.get("moduleFlag");

			if (moduleFlag == null || "".equals(moduleFlag)) {
				moduleFlag = "null";
			}

			List list = (List) resultMap.get("list_data1");
			// For example, moduleFlag "ab" gives "ab,13", and a missing or empty flag gives
			// "null,13".
			String module = new StringBuilder().append(moduleFlag)
					.append(",13").toString();

			if (list == null || list.size() == 0) {
				owner.emptyLayout.setVisibility(View.VISIBLE);
				owner.retryButton.setVisibility(View.VISIBLE);
				owner.retryButton.setImageResource(R.drawable.no_data_bg);

				owner.mContext.dismissProgressDialog();
			} else {
				// With a non-empty list the key grows to "ab,13@name,code,orgid", built from the
				// fragment's userName, code and orgId fields.
				module = new StringBuilder().append(module).append("@")
						.append(owner.userName).append(",").append(owner.code)
						.append(",").append(owner.orgId).toString();

				owner.emptyLayout.setVisibility(View.GONE);

				owner.markLoaded();
			}

			// The list call runs even for an empty or null list, so a refresh clears the rows
			// shown before.
			if (forceRefresh) {
				NonMoneyGeneralView.refreshList(owner, list, module);
			} else {
				NonMoneyGeneralView.displayList(owner, list, module);
			}
		} else {
			owner.emptyLayout.setVisibility(View.VISIBLE);
			owner.retryButton.setVisibility(View.VISIBLE);
			owner.retryButton.setImageResource(R.drawable.reflesh_bg);

			owner.mContext.dismissProgressDialog();
		}
	}
}
