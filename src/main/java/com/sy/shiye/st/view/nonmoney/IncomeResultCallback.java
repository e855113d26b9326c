/*
 * Applies a finished income request to the income view's widgets. With errorcode "444" it posts
 * valid and riskLevel to the view's static uiHandler as message 10 when rows exist, then hands the
 * rows and a parameter string to refreshList or displayList. Any other errorcode shows the empty
 * layout and retry button and dismisses the progress dialog.
 */
package com.sy.shiye.st.view.nonmoney;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IncomeResultCallback implements MapHandler {
	final NonMoneyIncomeView incomeView;
	/**
	 * Fixed when the request starts: true sends the rows to refreshList, false to displayList.
	 */
	private final boolean refresh;

	IncomeResultCallback(NonMoneyIncomeView view, boolean refresh) {
		incomeView = view;
		this.refresh = refresh;
	}

	@Override
	public final void handle(HashMap params) {
		if ("444".equals((String) params.get("errorcode"))) {
			String moduleFlag = (String) params.get("moduleFlag");
			if (moduleFlag == null || "".equals(moduleFlag))
				moduleFlag = "null";
			// Example: moduleFlag "m" gives "m,13", and a missing or empty one gives "null,13";
			// with rows, userName "u", code "c" and orgId "o" extend it to "m,13@u,c,o".
			String param = moduleFlag + ",13";
			List datas = (List) params.get("list_data1");
			if ((datas == null) || (datas.size() == 0)) {
				incomeView.emptyLayout.setVisibility(View.VISIBLE);
				incomeView.retryButton
						.setVisibility(View.VISIBLE);
				incomeView.retryButton
						.setImageResource(2130838572);
				incomeView.mContext.dismissProgressDialog();
			} else {

				Message valid = Message.obtain();
				Bundle data = new Bundle();
				data.putString("valid", (String) params.get("valid"));
				data.putString("riskLevel", (String) params.get("riskLevel"));
				valid.setData(data);
				valid.what = 10;
				NonMoneyIncomeView.uiHandler.sendMessage(valid);

				param += "@" + incomeView.userName + "," + incomeView.code
						+ "," + incomeView.orgId;
				incomeView.emptyLayout.setVisibility(View.GONE);
				incomeView.markLoaded();
			}
			if (refresh)
				NonMoneyIncomeView.refreshList(incomeView, datas, param);
			else
				NonMoneyIncomeView.displayList(incomeView, datas, param);
		} else {
			incomeView.emptyLayout.setVisibility(View.VISIBLE);
			incomeView.retryButton
					.setVisibility(View.VISIBLE);
			incomeView.retryButton
					.setImageResource(2130838573);
			incomeView.mContext.dismissProgressDialog();
		}
	}

}
