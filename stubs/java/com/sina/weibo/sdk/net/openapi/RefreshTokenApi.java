// Stand-in for the Weibo SDK's token refresh: issues a new token to the stand-in's account for a refresh token it has.
package com.sina.weibo.sdk.net.openapi;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboIdentity;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenApi {
	private final Context context;

	private RefreshTokenApi(Context context) {
		this.context = context;
	}

	public static RefreshTokenApi create(Context context) {
		return new RefreshTokenApi(context);
	}

	/**
	 * Answers at once on the calling thread, without the network request the Weibo SDK sends.
	 */
	public void refreshToken(String appKey, String refreshToken, RequestListener listener) {
		if (refreshToken == null || refreshToken.length() == 0) {
			listener.onWeiboException(new WeiboException("invalid refresh_token"));
			return;
		}
		Bundle values = WeiboIdentity.issueToken(context);
		JSONObject response = new JSONObject();
		try {
			for (String key : values.keySet()) {
				response.put(key, values.getString(key));
			}
		} catch (JSONException e) {
			listener.onWeiboException(new WeiboException(e.getMessage()));
			return;
		}
		listener.onComplete(response.toString());
	}
}
