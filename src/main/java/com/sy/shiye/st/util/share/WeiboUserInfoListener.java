/*
 * Handles the Weibo profile response requested after login. onComplete reads idstr, name and
 * avatar_large into a map under the keys id, name, account and url, and passes it to the
 * ResultCallback. It then saves userId, username, userUrl and flag "2" in the "muzhong"
 * preferences. A request error is forwarded to WeiboAuthCallback.onWeiboException, which dismisses
 * the progress dialog and shows the failure toast.
 */
package com.sy.shiye.st.util.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class WeiboUserInfoListener implements RequestListener {
	final WeiboAuthCallback outer;
	private final ResultCallback callback;
	private final BaseActivity activity;
	
	WeiboUserInfoListener(WeiboAuthCallback weiboAuthCallback,
			ResultCallback callback, BaseActivity activity) {
		super();
		this.outer = weiboAuthCallback;
		this.callback = callback;
		this.activity = activity;
	}
	
	@Override
	public final void onWeiboException(WeiboException e) {
		String s = "WeiboException----" + e.toString();
		outer.onWeiboException(e);
	}

	@Override
	public final void onComplete(String response) {
		try {
			JSONObject json = new JSONObject(response);
			String s = "" + response;
			String userId = JsonHelper.getStringOrEmpty(json,
					"idstr");
			String username = JsonHelper.getStringOrEmpty(json, "name");
			String url = JsonHelper.getStringOrEmpty(json,
					"avatar_large");
			HashMap result = new HashMap();
			result.put("id", userId);
			result.put("name", username);
			// account is a fixed profile-address prefix followed by the user id.
			result.put("account", "http://www.weibo.com/u/" + userId);
			result.put("url", url);
			// The callback runs before the preferences are written, so code inside it that reads
			// "muzhong" still sees the previous values.
			if (callback != null) {
				callback.onResult(result);
			}
			SharedPreferences spfs = activity.getSharedPreferences("muzhong",
					Context.MODE_APPEND);
			SharedPreferences.Editor editor = spfs.edit();
			editor.putString("userId", userId);
			editor.putString("username", username);
			editor.putString("userUrl", url);
			editor.putString("flag", "2");
			// commit writes on the calling thread.
			editor.commit();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
