/*
 * Passes some list to formartRightNextData on every path. With errorcode 444, a non-empty
 * list_data1 replaces HttpUtil's shared activity list and is shown. With any other code, or if
 * reading the response throws, the previously shared list is shown, or an empty list when there is
 * none.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

final class RightListCallback implements MapHandler {
	final MyViewMenuView menuView;
	private final boolean expandFirst;

	RightListCallback(final MyViewMenuView menuView, final boolean expandFirst) {
		this.menuView = menuView;
		this.expandFirst = expandFirst;
	}

	@Override
	public final void handle(final HashMap jsonTree) {
		if ("444".equals((String) jsonTree.get("errorcode"))) {
			try {
				// The shared list is cleared before list_data1 is checked, so a 444 response with
				// no rows leaves nothing to fall back on later.
				if (HttpUtil.getActivities() != null
						&& HttpUtil.getActivities().size() != 0)
					HttpUtil.getActivities().clear();

				final List<HashMap> list1 = (List<HashMap>) jsonTree
						.get("list_data1");

				if (list1 == null || list1.size() == 0) {
					menuView.formartRightNextData(new ArrayList<HashMap>());
				} else {
					HttpUtil.setActivities(list1);
					// oneExpand takes the constructor flag only when new rows arrive.
					menuView.oneExpand = expandFirst;
					menuView.formartRightNextData(list1);
				}
			} catch (Exception ex3) {
				ex3.printStackTrace();
				if (HttpUtil.getActivities() == null
						|| HttpUtil.getActivities().size() == 0) {
					menuView.formartRightNextData(new ArrayList<HashMap>());
				} else {
					menuView.formartRightNextData(HttpUtil.getActivities());
				}
			}
		} else {
			if (HttpUtil.getActivities() == null
					|| HttpUtil.getActivities().size() == 0) {
				menuView.formartRightNextData(new ArrayList<HashMap>());
			} else {
				menuView.formartRightNextData(HttpUtil.getActivities());
			}
		}
	}
}
