/*
 * Handles the two tabs of TransactionByUSStockView. Index 0 posts the stored user id to
 * usStockOpenUrl and hands the reply to OpenAccountCallback. Index 1 opens USStockWebActivity on
 * the account page. Other indexes do nothing.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.us.USStockWebActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.net.URLEncoder;
import java.util.ArrayList;

final class USTabClickListener implements View.OnClickListener {
	final TransactionByUSStockView view;
	private final int tabIndex;

	USTabClickListener(TransactionByUSStockView view, int tabIndex) {
		this.view = view;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		switch (this.tabIndex) {
		case 0: // 开户
			// Unlike the A-stock tabs, neither tab here has a fast-click guard.
			new PostImgAsyncTaskerForHttps(view.mContext,
					UrlConstants.usStockOpenUrl,
					new OpenAccountCallback(view))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
							new String[] { "userId" },
							new String[] { SharedPrefsUtil.getString2(
									view.mContext.getApplicationContext(),
									"USER_INFO", "USER_ID") }) });
			break;
			// 查询或委托
		case 1:
			try {
				// ipAddress, appVersion and userId are each URL-encoded as UTF-8, so a version of
				// 2.1 beta is sent as 2.1+beta.
				ActivityNav.startActivityWithExtras(
						view.mContext,
						new Intent(view.mContext,
								USStockWebActivity.class),
						new String[] { "url" },
						new String[] { UrlConstants.accountPageUrl + "?ipAddress="
						+ URLEncoder.encode(CommonUtils
								.getLocalIpAddress(), "utf-8")
						+ "&appVersion="
						+ URLEncoder.encode(CommonUtils
								.getVersionName(this.view.mContext),
								"utf-8")
						+ "&userId="
						+ URLEncoder
								.encode(SharedPrefsUtil
										.getString2(
												view.mContext.getApplicationContext(),
												"USER_INFO",
												"USER_ID"),
										"utf-8") }, false);
			} catch (Exception e) {
				// Any failure while building the url or starting the activity is only printed, and
				// the user stays on the tab.
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
