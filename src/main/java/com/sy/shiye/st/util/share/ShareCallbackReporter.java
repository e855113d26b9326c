/*
 * Posts a share report to UrlConstants.shareCallbackActivityUrl through PostImgAsyncTasker, with
 * EmptyResultCallback discarding the response.
 */
package com.sy.shiye.st.util.share;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

public final class ShareCallbackReporter {
	/**
	 * The name and value arrays are paired by index, so both must keep the same order. userId is
	 * read from the "USER_INFO" preferences at call time.
	 */
	public static void reportShare(BaseActivity instance, String roomId, String shareCallbackFlag, String contentId) {
		new PostImgAsyncTasker(instance,
				UrlConstants.shareCallbackActivityUrl, new EmptyResultCallback())
		.execute(RequestParamUtil.toNameValuePairs(new String[] { "roomId", "shareCallbackFlag", "contentId", "userId" }, 
				new String[] { roomId, shareCallbackFlag, contentId, SharedPrefsUtil.getString2(instance.getApplicationContext(), "USER_INFO", "USER_ID")}));
	}
}
