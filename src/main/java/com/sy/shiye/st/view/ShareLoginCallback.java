/*
 * Runs when the Sina Weibo authorization started by ShareDialogClickListener returns a result, and
 * then shares the captured view image through SinaSendMsgUtil with ShareRetryCallback as the
 * failure fallback.
 */
package com.sy.shiye.st.view;

import android.graphics.Bitmap;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ResultCallback;
import com.sy.shiye.st.util.share.SinaSendMsgUtil;

import java.util.HashMap;

final class ShareLoginCallback implements ResultCallback {
	ShareLoginCallback(ShareDialogClickListener listener, BaseActivity activity, View screenshotView,
			String text) {
		parent = listener;
		this.activity = activity;
		view = screenshotView;
		this.text = text;
	}

	/**
	 * The result map is never read; reaching onResult is enough to start the share.
	 */
	public final void onResult(HashMap hashmap) {
		SinaSendMsgUtil sinaUtil = new SinaSendMsgUtil(
				this.activity);
		Bitmap screenshot = CommonUtils.getViewBitmap(this.view);
		// Only a direct view bitmap is cached in AppConfig, while a scroll-view capture is used
		// for this share alone.
		if (screenshot != null) {
			AppConfig.setCachedBitmap(screenshot);
		}else{
			screenshot = CommonUtils.captureScrollView(this.activity, view);
		}
		String shareText = "#视野#" + this.text;
		sinaUtil.shareImage(new ShareRetryCallback(
				this,this.activity, this.view), screenshot);
		// The bitmap is recycled as soon as shareImage returns; a later fallback through
		// ShareRetryCallback takes a new bitmap from the view.
		if(screenshot != null)
			screenshot.recycle();

	}

	final ShareDialogClickListener parent;
	private final BaseActivity activity;
	private final View view;
	private final String text;
}
