// Stand-in for the Weibo SDK's user lookup: answers the stand-in's account for a valid token.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
	private final Oauth2AccessToken accessToken;

	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * Builds the user locally, unlike the Weibo SDK, which asks the Weibo server.
	 */
	public void show(final long uid, final RequestListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!accessToken.isSessionValid() || !String.valueOf(uid).equals(accessToken.getUid())) {
					listener.onWeiboException(new WeiboException("invalid access_token"));
					return;
				}
				try {
					JSONObject user = new JSONObject();
					user.put("idstr", String.valueOf(uid));
					user.put("name", "weibo_" + uid);
					user.put("avatar_large", "http://pic.example/weibo/" + uid + ".png");
					listener.onComplete(user.toString());
				} catch (JSONException e) {
					listener.onWeiboException(new WeiboException(e.getMessage()));
				}
			}
		});
	}
}
