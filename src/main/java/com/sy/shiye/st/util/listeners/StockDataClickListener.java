/*
 * Adds a row's security to the user's list by posting to one of three URLs, chosen from its
 * stockType. Each request runs through PostImgAsyncTasker with the user id read from shared
 * preferences. Its result callback receives the row position, the Handler and the activity.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;

final class StockDataClickListener implements View.OnClickListener {
	private final HashMap itemData;
	private final BaseActivity activity;
	private final Handler handler;
	private final int position;
	
	StockDataClickListener(final HashMap itemData,
			final BaseActivity activity, final Handler handler, 
			final int position) {
		this.itemData = itemData;
		this.activity = activity;
		this.handler = handler;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		// stockType "5" and "6" go to the fund URL with MoneyAttentionResultCallback. A null
		// stockType, or any value other than these and "10", falls through to the stock URL.
		if ("5".equals(itemData.get("stockType")) || "6".equals(itemData.get("stockType"))) {// 添加自选基金
			new PostImgAsyncTasker(activity, 
					UrlConstants.addMyFundUrl, 
						new MoneyAttentionResultCallback(position, handler, activity)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "code", "orgid", "userId" }, new String[] { (String)itemData.get("code"), (String)itemData.get("orgid"), SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
		} else if ("10".equals(itemData.get("stockType"))) {// 美股自选
			// Type "10" sends only code and userId, with no orgid, and reports to
			// StockAttentionResultCallback.
			new PostImgAsyncTasker(activity, 
					UrlConstants.addMyUsStockUrl, 
						new StockAttentionResultCallback(position, handler, activity)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "code", "userId" }, new String[] { (String)itemData.get("code"), SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
		} else {// 添加自选股
			// Names and values are parallel arrays turned into name-value pairs. The user id comes
			// from the "USER_ID" entry of the "USER_INFO" preferences.
			new PostImgAsyncTasker(activity, 
					UrlConstants.addMyStockUrl,
						new AttentionResultCallback(position, handler, activity)).execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "code", "orgid", "userId" }, new String[] { (String)itemData.get("code"), (String)itemData.get("orgid"), SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
		}
	}
}
