/*
 * Handles messages posted to the VIP screen's handler. A message with what 0 carries a goods id
 * under "gid" and sends an order request, whose response WebPageCallback opens as a payment page.
 */
package com.sy.shiye.st.activity.vip;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps2;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

final class MessageHandler extends Handler {
	final VipPayActivity activity;

	MessageHandler(VipPayActivity listViewActivity) {
		activity = listViewActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0 :
				String gidStr = msg.getData().getString("gid");
				// The gid is sent with fixed values isReduce=1 and fromNo=4, and it is null if the
				// bundle has no gid.
				new PostImgAsyncTaskerForHttps2(activity, UrlConstants.addOrderIntegralMallUrl, new WebPageCallback(activity), true).execute(RequestParamUtil.toNameValuePairs(
						new String[] { 
						"isReduce", "fromNo", "gid" }, new String[] { 
						"1", "4", gidStr }));
				break;
			default :
				break;
		}
	}
}
