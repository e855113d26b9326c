/*
 * Handles the four service buttons of ShareDialog3 and picks a share path by the action index.
 * Each path captures the share view with CommonUtils.getViewBitmap, falls back to a scroll-view
 * capture, sends the image, recycles the bitmap and closes the dialog. Action 0 goes to Sina Weibo
 * and may first require authorization, which continues in ShareLoginCallback; actions 1 and 2 go
 * to WeChat and action 3 goes to QQ.
 */
package com.sy.shiye.st.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SinaAccessTokenUtil;
import com.sy.shiye.st.util.share.QqShareHelper;
import com.sy.shiye.st.util.share.SinaSendMsgUtil;
import com.sy.shiye.st.util.share.WeChatShareUtil;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

final class ShareDialogClickListener implements View.OnClickListener {
	ShareDialogClickListener(ShareDialog3 parent, int action, BaseActivity activity, View screenshotView,
			String text, Dialog shareDialog) {
		this.parent = parent;
		this.action = action;
		this.activity = activity;
		this.shareView = screenshotView;
		this.text = text;
		this.dialog = shareDialog;
	}

	@SuppressLint("NewApi")
	public final void onClick(View v) {
		switch (this.action) {
		case 0:
			AppConfig.markLoaded();
			// With no stored token or an expired session, the share waits for authorization, and
			// ShareLoginCallback sends it after login.
			if ((SinaAccessTokenUtil.readAccessToken(this.activity) == null)
					|| (!SinaAccessTokenUtil.readAccessToken(this.activity)
							.isSessionValid())) {
				// 21600000 ms is six hours, so a token that expires at time T is refreshed once
				// the clock reaches T minus 6 h, before authorization is requested.
				if (System.currentTimeMillis() >= SinaAccessTokenUtil.readAccessToken(this.activity).getExpiresTime()
						- 21600000L) {
					WeiboAuthHelper.refreshToken2(this.activity);
				}
				WeiboAuthHelper.authorize2(this.activity, new ShareLoginCallback(
						this, this.activity, this.shareView, this.text));
			} else {
				SinaSendMsgUtil sinaUtil = new SinaSendMsgUtil(
						this.activity);

				Bitmap screenshot = CommonUtils.getViewBitmap(this.shareView);
				if(screenshot == null){
					screenshot = CommonUtils.captureScrollView(this.activity, shareView);
				}
				
				String shareText = "#视野#" + this.text;
				
				// If this direct share fails, ShareCompleteCallback falls back to a status post
				// through WeiboAuthHelper.
				sinaUtil.shareImage(new ShareCompleteCallback(
						this, this.activity, this.shareView), screenshot);
				// The bitmap is recycled right after shareImage returns, and each click makes a
				// fresh capture.
				if(screenshot != null)
					screenshot.recycle();
			}

			// Case 0 closes the dialog on both branches, even while authorization is still
			// pending.
			this.dialog.dismiss();
			break;

		case 1:
			Bitmap screenshot = CommonUtils.getViewBitmap(this.shareView);
			if(screenshot == null){
				screenshot = CommonUtils.captureScrollView(this.activity, shareView);
			}
			// In cases 1 to 3 the dialog stays open and nothing is shared when no bitmap could be
			// captured.
			if(screenshot != null){
				WeChatShareUtil weChatShareUtil = new WeChatShareUtil(this.activity);
				// Action 1 posts to the WeChat timeline, while action 2 uses shareImage instead.
				weChatShareUtil.shareImageToTimeline(screenshot);
				this.dialog.dismiss();
			}
			if(screenshot != null)
				screenshot.recycle();
			break;

		case 2:
			Bitmap screenshot2 = CommonUtils.getViewBitmap(this.shareView);
			if(screenshot2 == null){
				screenshot2 = CommonUtils.captureScrollView(this.activity, shareView);
			}
			if(screenshot2 != null){
				new WeChatShareUtil(this.activity).shareImage(screenshot2);
				this.dialog.dismiss();
			}
			if(screenshot2 != null)
				screenshot2.recycle();
			break;

		case 3:
			Bitmap screenshot3 = CommonUtils.getViewBitmap(this.shareView);
			if(screenshot3 == null){
				screenshot3 = CommonUtils.captureScrollView(this.activity, shareView);
			}
			if(screenshot3!= null){
				QqShareHelper qqHelper = new QqShareHelper(this.activity);
				Bundle params = new Bundle();
				// QQ receives a file path: CommonUtils.saveBitmap writes the bitmap out, and its
				// path is passed as imageLocalUrl along with the app name and the helper's FLAG.
				params.putString("imageLocalUrl",CommonUtils.saveBitmap(screenshot3));
				params.putString("appName",this.activity.getResources().getString(R.string.app_name));
				params.putInt("req_type",5);
				params.putInt("cflag",qqHelper.FLAG);
				qqHelper.shareToQq(params);
				this.dialog.dismiss();
			}
			// The bitmap is recycled only if it has not already been recycled.
			if(screenshot3 != null && !screenshot3.isRecycled())
				screenshot3.recycle();
			break;
		}
	}

	private final int action;
	private final BaseActivity activity;
	private final View shareView;
	private final String text;
	private final Dialog dialog;
	final ShareDialog3 parent;
}
