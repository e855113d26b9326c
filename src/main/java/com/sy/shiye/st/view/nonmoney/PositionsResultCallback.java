/*
 * Applies a finished positions request to the view's widgets. With errorcode "444" the rows, or an
 * empty layout with a retry image when there are none, go with a parameter string to refreshList
 * or displayList, chosen by the refresh flag. Other errorcodes show the empty layout with a
 * different image and dismiss the progress dialog.
 */
package com.sy.shiye.st.view.nonmoney;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class PositionsResultCallback implements MapHandler {
	final NonMoneyPositionsView positionsView;
	private final boolean refresh;

	PositionsResultCallback(NonMoneyPositionsView view, boolean refresh) {
		positionsView = view;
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
				positionsView.emptyLayout
						.setVisibility(View.VISIBLE);
				positionsView.retryButton
						.setVisibility(View.VISIBLE);
				positionsView.retryButton
						.setImageResource(2130838572);
				positionsView.mContext.dismissProgressDialog();
			} else {
				// Reached only with at least one row; e.g. moduleFlag "m", userName "u", code "c"
				// and orgId "o" give "m,13@u,c,o".
				param += "@" + positionsView.userName + "," + positionsView.code
						+ "," + positionsView.orgId;
				positionsView.emptyLayout.setVisibility(View.GONE);
				positionsView.markLoaded();
			}
			if (refresh)
				NonMoneyPositionsView.refreshList(positionsView, datas, param);
			else
				NonMoneyPositionsView.displayList(positionsView, datas, param);
		} else {
			positionsView.emptyLayout.setVisibility(View.VISIBLE);
			positionsView.retryButton.setVisibility(View.VISIBLE);
			positionsView.retryButton.setImageResource(2130838573);
			positionsView.mContext.dismissProgressDialog();
		}
	}
}
