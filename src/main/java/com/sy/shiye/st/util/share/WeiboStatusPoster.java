/*
 * Posts a Weibo status through a StatusesAPI built from the given context and token. It either
 * uploads the status with an image or sends a text-only update.
 */
package com.sy.shiye.st.util.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.legacy.StatusesAPI;

/**
 * 发送微博动态
 */
public final class WeiboStatusPoster {
	private Context context;
	private Oauth2AccessToken accessToken;

	public WeiboStatusPoster(Context context, Oauth2AccessToken accessToken) {
		super();
		this.context = context;
		this.accessToken = accessToken;
	}
	
	public final void postStatus(String statusContent, int flag, Bitmap bitmap,
            RequestListener listener) {
		StatusesAPI statusApi = new StatusesAPI(context, "YOUR_WEIBO_APP_KEY",
				accessToken);
		// Only flag 1 with a non-null bitmap uploads the picture. Flag 1 with a null bitmap, or
		// any other flag, posts the text alone.
		if (flag == 1 && bitmap != null) {// 带图
			statusApi.upload(statusContent, bitmap, "0.00", "0.00",
					listener);
		} else {// 不带图
			statusApi.update(statusContent, "0.00", "0.00",
					listener);
		}
	}
}
