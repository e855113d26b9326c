/*
 * Updates an IndustryFinancenView from the result map of a finance data request. When errorcode is
 * "444", it posts tvalid to the view's shared mainHandler as a what-15 message. It then builds a
 * cache key and passes list_data1 to refreshAdapter or initAdapter. Any other code, or an
 * exception along the way, shows the fail layout and retry button and stops the progress and
 * refresh indicators.
 */
package com.sy.shiye.st.view.industry;

import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class FinancenDataCallback implements MapHandler {
	FinancenDataCallback(IndustryFinancenView view, boolean reload) {
		this.financenView = view;
		this.reload = reload;
	}

	final IndustryFinancenView financenView;
	/**
	 * Fixed at construction: true sends the rows to refreshAdapter, false to initAdapter.
	 */
	private final boolean reload;

	@Override
	public final void handle(HashMap result) {
		if ("444".equals(result.get("errorcode"))) {
			String moduleFlag = (String) result.get("moduleFlag");
			String typeFlag = (String) result.get("typeFlag");
			String flag = "";
			// Both flags must be non-empty to enter the key; otherwise the key begins with an
			// empty prefix, for example "@name,code,org,trade".
			if ((!CommonUtils.isEmpty(moduleFlag)) && (!CommonUtils.isEmpty(typeFlag)))
				flag = String.valueOf(moduleFlag) + "," + typeFlag;
			try {
				String tvalidLog = "tvalid----" + result.get("tvalid");
				Message message = Message.obtain();
				message.obj = result.get("tvalid");
				message.what = 15;
				IndustryFinancenView.mainHandler.sendMessage(message);
				// Example key with both flags set: "m,t@tradeName,stockCode,orgid,tradeCode".
				String key = String.valueOf(flag) + "@" + this.financenView.tradeName + "," + this.financenView.stockCode + "," + this.financenView.orgid + ","
						+ this.financenView.tradeCode;
				if (this.reload)
					IndustryFinancenView.refreshAdapter(this.financenView, (List) result.get("list_data1"), key);
				else {
					IndustryFinancenView.initAdapter(this.financenView, (List) result.get("list_data1"), key);
				}
				this.financenView.setRefreshing(true);
				this.financenView.failLayout.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
				this.financenView.mContext.dismissProgressDialog();
				this.financenView.failLayout.setVisibility(View.VISIBLE);
				this.financenView.failBtn.setVisibility(View.VISIBLE);
				this.financenView.failBtn.setImageResource(2130838573);
				this.financenView.freshView.setRefreshing(false);
			}
		} else {
			this.financenView.failLayout.setVisibility(View.VISIBLE);
			this.financenView.failBtn.setImageResource(2130838573);
			this.financenView.failBtn.setVisibility(View.VISIBLE);

			this.financenView.mContext.dismissProgressDialog();
			this.financenView.freshView.setRefreshing(false);
		}

	}
}
