/*
 * Sends text or an image to the Weibo app for one activity and shows a toast with the result. The
 * constructor creates and registers the share API, then passes the activity's intent to
 * handleWeiboResponse so that a result carried in that intent reaches onResponse. Both share
 * methods wrap a WeiboMultiMessage in a SendMultiMessageToWeiboRequest stamped with the current
 * time. If the client lacks API support, they call the failure callback instead.
 */
package com.sy.shiye.st.util.share;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.BitmapUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 从新浪微博分享
 */
public class SinaSendMsgUtil implements IWeiboHandler.Response {

	private IWeiboShareAPI api = null; // 微博API接口对象

	private BaseActivity activity;

	/**
	 * Holds the last result passed to onResponse.
	 */
	private BaseResponse response;

	public SinaSendMsgUtil(BaseActivity thisActivity) {
		super();
		this.activity = thisActivity;

		// 实例化Api
		api = WeiboShareSDK.createWeiboAPI(activity,
				"YOUR_WEIBO_APP_KEY");

		// 注册到微博客户端
		api.registerApp();
		api.handleWeiboResponse(activity.getIntent(), this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		response = baseResp;

		String s = "baseResp-----" + response.toString();
		// Only codes 0, 1 and 2 show a toast (success, cancel and failure). Any other code is
		// stored without feedback.
		switch (baseResp.errCode) {
			case 0:
				Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
				break;
			case 1:
				Toast.makeText(activity, "取消分享", Toast.LENGTH_LONG).show();
				break;
			case 2:
				Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
				break;
		}
	}

	/**
	 * 分享图片到新浪微博
	 * @param safeCallback
	 */
	public final void shareImage(ShareFailureCallback safeCallback,
			Bitmap bitmap) {
		if (api.isWeiboAppSupportAPI()) {
			ImageObject imageObj = new ImageObject();
			imageObj.setImageObject(bitmap);

			WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
			weiboMultiMessage.imageObject = imageObj;

			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// The transaction is the current time in milliseconds as a string, so requests sent in
			// different milliseconds get different ids.
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMultiMessage;
			// 发送请求消息到微博，唤起微博分享界面
			api.sendRequest(activity, request);
		} else {
			if (safeCallback != null) {
				safeCallback.onFailure();
			}
		}
	}

	/**
	 * 分享文字到新浪微博
	 * @param safeCallback
	 */
	public final void shareText(String prefix, String summary, String suffix,
			String imageURI, ShareFailureCallback safeCallback) {
		if (api.isWeiboAppSupportAPI()) {
			TextObject textObj = new TextObject();
			// Example: an 80-character summary is cut to its first 50 characters between prefix
			// and suffix. A summary of 50 or fewer characters is kept whole. A null summary throws
			// NullPointerException.
			textObj.text = prefix
					+ (summary.length() > 50 ? summary.substring(0, 50)
							: summary) + suffix;
			// The thumbnail is loaded from UrlConstants.apiBaseUrl joined with imageURI only when
			// imageURI is non-empty per CommonUtils.isEmpty. Otherwise the text is sent without
			// thumbData.
			if(!CommonUtils.isEmpty(imageURI)) {
				textObj.thumbData = BitmapUtil.loadImageBytes(UrlConstants.apiBaseUrl+imageURI);
			}

			WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
			weiboMultiMessage.textObject = textObj;

			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMultiMessage;
			// 发送请求消息到微博，唤起微博分享界面
			api.sendRequest(activity, request);
		} else {
			if (safeCallback != null) {
				safeCallback.onFailure();
			}
		}
	}

}
