/*
 * Applies a finished manager request to the view's widgets. With errorcode "444" it either shows
 * the rows or, if none came back, the empty layout with a retry image, and in both cases passes
 * the rows and a parameter string on to refreshList or displayList. Any other errorcode shows the
 * empty layout with another image and dismisses the progress dialog.
 */
package com.sy.shiye.st.view.nonmoney;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ManagerResultCallback implements MapHandler {
	final NonMoneyManagerView managerView;
	private final boolean refresh;

	ManagerResultCallback(NonMoneyManagerView view, boolean refresh) {
		managerView = view;
		this.refresh = refresh;
	}

	@Override
	public final void handle(HashMap params) {
		if ("444".equals((String) params.get("errorcode"))) {
			String moduleFlag = (String) params.get("moduleFlag");
			if (moduleFlag == null || "".equals(moduleFlag))
				moduleFlag = "null";
			List datas = (List) params.get("list_data1");
			String param = moduleFlag + ",13";
			if ((datas == null) || (datas.size() == 0)) {
				managerView.emptyLayout
						.setVisibility(View.VISIBLE);
				managerView.retryButton
						.setVisibility(View.VISIBLE);
				managerView.retryButton
						.setImageResource(2130838572);
				managerView.mContext.dismissProgressDialog();
			} else {
				// Only a non-empty result extends the string and marks the view loaded; e.g.
				// moduleFlag "m", userName "u", code "c", orgId "o" give "m,13@u,c,o".
				param += "@" + managerView.userName + "," + managerView.code
						+ "," + managerView.orgId;
				managerView.emptyLayout.setVisibility(View.GONE);
				managerView.markLoaded();
			}
			if (refresh)
				NonMoneyManagerView.refreshList(managerView, datas, param);
			else
				NonMoneyManagerView.displayList(managerView, datas, param);
		} else {
			managerView.emptyLayout.setVisibility(View.VISIBLE);
			managerView.retryButton.setVisibility(View.VISIBLE);
			managerView.retryButton.setImageResource(2130838573);
			managerView.mContext.dismissProgressDialog();
		}
	}
}
