// Stand-in for Umeng push's registrar: the device token that PushAgent.enable made, or "" before it.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	static final String PREFS = "umeng_push_stand_in";
	static final String TOKEN = "device_token";

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, "");
	}
}
