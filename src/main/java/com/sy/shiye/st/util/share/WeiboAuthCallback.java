/*
 * Handles the result of the Weibo SSO login started by WeiboAuthHelper.authorize2. On completion
 * it parses the bundle into WeiboAuthHelper's shared accessToken. If the session is valid, it
 * requests the user's profile through UsersAPI with a WeiboUserInfoListener and saves the token
 * with SinaAccessTokenUtil. An error dismisses the activity's progress dialog and shows a failure
 * toast, while a cancel shows a toast only.
 */
package com.sy.shiye.st.util.share;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ResultCallback;
import com.sy.shiye.st.util.SinaAccessTokenUtil;

final class WeiboAuthCallback implements WeiboAuthListener {

	private final BaseActivity activity;
	private final ResultCallback callback;

	WeiboAuthCallback(BaseActivity activity, ResultCallback callback) {
		super();
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		WeiboAuthHelper.accessToken = Oauth2AccessToken.parseAccessToken(values);
		// A missing or invalid token ends the flow here without a toast or callback.
		if (WeiboAuthHelper.accessToken != null && WeiboAuthHelper.accessToken.isSessionValid()) {

			UsersAPI userInfoAPI = new UsersAPI(activity,
					"YOUR_WEIBO_APP_KEY", WeiboAuthHelper.accessToken);
			// The uid must be a decimal string, or Long.parseLong throws NumberFormatException.
			// The token is saved right after the profile request is issued, without waiting for
			// the profile to arrive.
			userInfoAPI.show(Long.parseLong(WeiboAuthHelper.accessToken.getUid()),
					new WeiboUserInfoListener(this, callback, activity));
			SinaAccessTokenUtil.writeAccessToken(activity, WeiboAuthHelper.accessToken);
		}
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		activity.dismissProgressDialog();
		String s = "WeiboException----" + e.toString();
		Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onCancel() {
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
	}
}
