/*
 * Saves a refreshed Weibo token. onComplete builds a new Oauth2AccessToken from the response's
 * expires_in, access_token, uid and refresh_token fields and stores it with SinaAccessTokenUtil.
 * Errors are dropped.
 */
package com.sy.shiye.st.util.share;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sy.shiye.st.util.SinaAccessTokenUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboRefreshTokenListener implements RequestListener {
	private final Context context;

	WeiboRefreshTokenListener(Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		String s = "wex-----" + e.toString();
	}

	@Override
	public final void onComplete(String response) {
		try {
			// getString throws JSONException when any of the four keys is missing, so the stored
			// token is replaced only when all four are present. A partial or invalid response
			// leaves the old token in place.
			JSONObject json = new JSONObject(response);
			Oauth2AccessToken newToken = new Oauth2AccessToken();
			newToken.setExpiresIn(json.getString("expires_in"));
			newToken.setToken(json.getString("access_token"));
			newToken.setUid(json.getString("uid"));
			newToken.setRefreshToken(json.getString("refresh_token"));
			SinaAccessTokenUtil.writeAccessToken(context, newToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
