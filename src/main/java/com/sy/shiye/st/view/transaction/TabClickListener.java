/*
 * Handles the four tabs of TransactionByAStockView, chosen by the index given at construction. Tab
 * 0 opens ZQAccountActivity to open an account. Tab 1 asks the server for the trade account status
 * and lets TradeStatusCallback pick the next screen. Tabs 2 and 3 open FundWebActivity on fund
 * pages that carry the user id. Any other index does nothing.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.fund.FundWebActivity;
import com.sy.shiye.st.activity.leftmenufunction.ZQAccountActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;

final class TabClickListener implements View.OnClickListener {
	final TransactionByAStockView view;
	private final int tabIndex;

	TabClickListener(TransactionByAStockView view, int tabIndex) {
		this.view = view;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		switch (this.tabIndex) {
		case 0:
			// Tabs 0 and 1 return early when CommonUtils.isFastClick reports a rapid repeat tap;
			// tabs 2 and 3 have no such check.
			if (CommonUtils.isFastClick()) // 防止多点
				return;
			ActivityNav.startActivityWithExtras(view.mContext, new Intent(
					view.mContext, ZQAccountActivity.class),
					new String[] { "enterType" },
					new String[] { "openAccount" }, false);
			this.view.mContext.overridePendingTransition(
					R.anim.main_activity_open, R.anim.push_left_out);
			break;
		case 1:
			if (CommonUtils.isFastClick()) // 防止多点
				return;
			// The type -1 is both posted as a parameter and given to TradeStatusCallback, which
			// forwards it to the screen it opens.
			new PostImgAsyncTaskerForHttps(view.mContext, UrlConstants.tradeAccountUrl,
					new TradeStatusCallback(view, "-1"), (byte) 0)
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
							new String[] { "userId", "type" }, new String[] {
									SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_ID"),
									"-1" }) });
			break;
		case 2:
			// The page url gets ?userId= and the stored USER_ID appended; for example, user 42
			// gives fundOpenAccountPageUrl?userId=42.
			ActivityNav.startActivityWithExtras(
					view.mContext, 
					new Intent(view.mContext,
							FundWebActivity.class), new String[] { "url" },
					new String[] { UrlConstants.fundOpenAccountPageUrl
					+ "?userId="
					+ SharedPrefsUtil.getString2(
							view.mContext.getApplicationContext(),
							"USER_INFO", "USER_ID") }, false);
			break;
		case 3:
			ActivityNav.startActivityWithExtras(view.mContext, new Intent(
					view.mContext, FundWebActivity.class), new String[] { "url" },
					new String[] { UrlConstants.fundAccountPageUrl
					+ "?userId="
					+ SharedPrefsUtil.getString2(
							view.mContext.getApplicationContext(),
							"USER_INFO", "USER_ID") }, false);
			break;
		default:
			break;
		}
	}
}
