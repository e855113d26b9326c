/*
 * Handles a click on the fund screen's notice button. It posts the fund's code and org id, plus
 * the stored user id, to the add-fund endpoint in the background, and AttentionResultCallback
 * receives the result.
 */
package com.sy.shiye.st.activity.money;

import android.view.View;

import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

final class SubmitClickListener implements View.OnClickListener {

	SubmitClickListener(MoneyCurrencyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		(new PostImgAsyncTasker(activity, UrlConstants.addMyFundUrl, new AttentionResultCallback(activity))).execute(RequestParamUtil.toNameValuePairs(new String[] {
				"code", "orgid", "userId"
		}, new String[] {
				activity.stockCode, activity.stockOrgId, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")
		}));
	}

	final MoneyCurrencyActivity activity;
}
