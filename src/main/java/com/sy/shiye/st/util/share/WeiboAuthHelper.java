/*
 * Keeps Weibo login and posting state in static fields shared by all callers. authorize2 builds an
 * AuthInfo and SsoHandler for the given activity and starts SSO with a WeiboAuthCallback. The
 * calling activity must forward its onActivityResult here so the SsoHandler receives the SSO
 * result. shareStatus reads the saved token and posts through WeiboStatusPoster, and refreshToken2
 * requests a new token that WeiboRefreshTokenListener saves.
 */
package com.sy.shiye.st.util.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.openapi.RefreshTokenApi;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ResultCallback;
import com.sy.shiye.st.util.SinaAccessTokenUtil;

public final class WeiboAuthHelper {
	/**
	 * Written by WeiboAuthCallback after login and by shareStatus from storage, so it holds
	 * whichever of them ran last.
	 */
	static Oauth2AccessToken accessToken;
	/** 微博授权接口 */
	private static SsoHandler ssoHandler;
	private static BaseActivity activity;

	/** 微博认证相关的类 */
	private static AuthInfo authInfo;

	public static void authorize2(BaseActivity activity,
			ResultCallback callback) {
		WeiboAuthHelper.activity = activity;

		authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
				"http://www.share-redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new SsoHandler(activity, authInfo);

		ssoHandler.authorize(new WeiboAuthCallback(activity, callback));// 执行认证过程
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Before any authorize2 call, ssoHandler is null and the result is ignored. After a call,
		// the handler stays set, so later results go to the most recent one.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	public static void shareStatus(Context context, int flag,
			String statusContent, Bitmap bitmap,
			AuthFailureCallback safeCallback) {

		// The token is reread from storage on every call instead of reusing the static field.
		accessToken = SinaAccessTokenUtil.readAccessToken(context);

		// With a valid session, WeiboStatusPoster uploads the bitmap only when flag is 1 and the
		// bitmap is non-null. Without a valid session, nothing is posted and the callback, if any,
		// receives onFailure.
		if (accessToken.isSessionValid()) {
			new WeiboStatusPoster(context, accessToken).postStatus(statusContent, flag,
					bitmap, new EmptyWeiboRequestListener());
		} else {
			if (safeCallback != null) {
				safeCallback.onFailure();
			}
		}

	}

	/**
	 * Uses the refresh token of the stored token. WeiboRefreshTokenListener saves the new token
	 * when the request completes.
	 */
	public static void refreshToken2(Context context) {
		RefreshTokenApi.create(context).refreshToken("YOUR_WEIBO_APP_KEY",
				SinaAccessTokenUtil.readAccessToken(context).getRefreshToken(),
				new WeiboRefreshTokenListener(context));
	}

}
