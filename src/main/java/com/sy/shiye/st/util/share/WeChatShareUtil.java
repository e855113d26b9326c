/*
 * Shares images and web links to WeChat for one activity, either to a chat or to the timeline. The
 * constructor creates and registers the IWXAPI. Each share method builds a WXMediaMessage with a
 * PNG thumbnail from compressBitmap, wraps it in a SendMessageToWX.Req with an id from
 * buildTransaction, and calls sendReq. The chat methods check isWXAppInstalled, the timeline
 * methods compare getWXAppSupportAPI against 0x21020001, and a failed check shows a short message
 * instead of sending.
 */
package com.sy.shiye.st.util.share;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

@SuppressLint("NewApi")
public final class WeChatShareUtil{
	private BaseActivity activity;
	/**
	 * Registered once in the constructor; every share method sends through this instance.
	 */
	public IWXAPI api;

	public WeChatShareUtil(BaseActivity thisActivity) {
		super();
		this.activity = thisActivity;
		api = WXAPIFactory.createWXAPI(activity.getApplicationContext(),
				"YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * 分享图片
	 */

	public final void shareImage(final Bitmap bmp) {
		if (api.isWXAppInstalled()) {
			// 初始化一个WXImageObject对象
			WXImageObject imgObj = new WXImageObject(bmp);

			// 用WXImageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			// 设置缩略图
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			msg.thumbData = compressBitmap(thumbBmp, true);

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			// Scene 0 is the SDK's session scene, so the image goes to a chat rather than the
			// timeline.
			req.scene = 0;
			// 调用api接口发送数据到微信
			api.sendReq(req);

		} else {
			activity.showShortMsg("您没有安装微信或者版本过低,请您安装微信后分享");
		}
	}

	/**
	 * 分享链接
	 */
	@SuppressLint("NewApi")
	public final void shareWebpage(String title, String content, String linkAddr) {
		if (api.isWXAppInstalled()) {
			// 初始化一个WXWebpageObject对象
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = linkAddr;

			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = content;

			// 设置缩略图
			Bitmap thumbBmp = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.ic_launcher);
			msg.thumbData = compressBitmap(thumbBmp, true);

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = 0;
			// 调用api接口发送数据到微信
			api.sendReq(req);
		} else {
			activity.showShortMsg("您没有安装微信或者版本过低,请您安装微信后分享");
		}
	}

	public final void shareImageToTimeline(final Bitmap bmp) {
		// Unlike the chat methods, this checks the client's reported API level rather than whether
		// it is installed. Any value below 0x21020001 shows the same install message.
		if (api.getWXAppSupportAPI() >= 0x21020001) {
			// 初始化一个WXImageObject对象
			WXImageObject imgObj = new WXImageObject(bmp);

			// 用WXImageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			// 设置缩略图
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
			msg.thumbData = compressBitmap(thumbBmp, false);

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			// Scene 1 is the SDK's timeline scene.
			req.scene = 1;
			// 调用api接口发送数据到微信
			api.sendReq(req);
		} else {
			activity.showShortMsg("您没有安装微信或者版本过低,请您安装微信后分享");
		}
	}

	public final void shareWebpageToTimeline(String title, String content,
			String linkAddr) {
		if (api.getWXAppSupportAPI() >= 0x21020001) {
			// 初始化一个WXWebpageObject对象
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = linkAddr;

			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = content;

			// 设置缩略图
			Bitmap thumbBmp = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.ic_launcher);
			msg.thumbData = compressBitmap(thumbBmp, true);

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = 1;
			// 调用api接口发送数据到微信
			api.sendReq(req);
		} else {
			activity.showShortMsg("您没有安装微信或者版本过低,请您安装微信后分享");
		}
	}

	// 分享图片前压缩操作
	private static byte[] compressBitmap(Bitmap bmp, boolean requiresRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (requiresRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Example: "img" at 1234567890123 ms gives "img1234567890123", and null gives only the digits.
	 * The type prefix keeps image and webpage ids apart when they share a millisecond.
	 */
	private static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

}
