// Stand-in for the QQ SDK's share to QQ: a share with a title or a picture reports success ({"ret":0}) on the main thread; one with neither fails.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQShare {
	public QQShare(Context context, QQToken token) {
	}

	public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(params.getString("title")) && TextUtils.isEmpty(params.getString("imageLocalUrl"))) {
					listener.onError(new UiError(-6, "title or image is required"));
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("ret", 0));
				} catch (JSONException e) {
					listener.onError(new UiError(-4, e.getMessage()));
				}
			}
		});
	}
}
