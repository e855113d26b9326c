// Stand-in for the Weibo SDK's sign-in: completes as for a user who agreed, with the stand-in's account.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.WeiboIdentity;

public class SsoHandler {
	private final Activity activity;
	private final AuthInfo authInfo;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	public void authorize(final WeiboAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(WeiboIdentity.issueToken(activity));
			}
		});
	}

	/** The sign-in reports straight to its listener, so a forwarded activity result carries nothing more. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
