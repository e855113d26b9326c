/*
 * A Weibo RequestListener whose completion and error handlers both do nothing.
 * WeiboAuthHelper.shareStatus uses it to post a status without reacting to the outcome.
 */
package com.sy.shiye.st.util.share;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

final class EmptyWeiboRequestListener implements RequestListener {

	EmptyWeiboRequestListener() {
	}

	@Override
	public final void onComplete(String response) {
	}

	@Override
	public final void onWeiboException(WeiboException e) {
	}
}
