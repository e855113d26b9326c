// Stand-in for the Weibo account of the device's user: one numeric uid made on first use and kept, and the tokens issued to it.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Random;
import java.util.UUID;

public final class WeiboIdentity {
	private static final String PREFS = "weibo_stand_in";
	static final long EXPIRES_IN = 30L * 24 * 60 * 60;

	public static String uid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String uid = prefs.getString("uid", "");
		if (uid.length() == 0) {
			uid = String.valueOf(1000000000L + (long) (new Random().nextDouble() * 9000000000L));
			prefs.edit().putString("uid", uid).commit();
		}
		return uid;
	}

	/** Issues a new access token and refresh token to the user, as the sign-in page would once the user agreed. */
	public static Bundle issueToken(Context context) {
		Bundle values = new Bundle();
		values.putString("uid", uid(context));
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("refresh_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		return values;
	}
}
