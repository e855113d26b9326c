/*
 * Connects one activity to the Weibo share SDK so it can post an image or a text message, and
 * reports the share result as a toast. The constructor creates and registers the API object and
 * passes the activity's current intent to handleWeiboResponse, with this object as the handler, so
 * a result returned by the Weibo client reaches onResponse. shareImage and shareText each wrap a
 * single object in a WeiboMultiMessage, tag the request with the current time in milliseconds, and
 * send it through the activity. When isWeiboAppSupportAPI is false, nothing is sent and the
 * optional callback's onWeiboNotSupported runs instead.
 */
package com.sy.shiye.st.util;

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
import com.sina.weibo.sdk.constant.WBConstants;
import com.sy.shiye.st.activity.BaseActivity;

public class SinaSendMsgUtil implements IWeiboHandler.Response{
	private IWeiboShareAPI weiboApi=null;
	private BaseActivity activity;
	private BaseResponse response;
	
	public SinaSendMsgUtil(BaseActivity activity){
		this.activity=activity;
		weiboApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
		weiboApi.registerApp(); // 将应用注册到微博客户端
		// Runs after registerApp, so a share result carried by the intent that started the
		// activity is delivered to onResponse.
		weiboApi.handleWeiboResponse(activity.getIntent(), this);
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		this.response=baseResp;
		final String baseRespStr="baseResp-----"+baseResp.toString();
		// The response is stored before the switch; error codes other than these three show no
		// toast.
		switch (baseResp.errCode) {
	    case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
	        break;
	    case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(activity, "取消分享", Toast.LENGTH_LONG).show();
	        break;
	    case WBConstants.ErrorCode.ERR_FAIL:
			Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
	        break;
		}	
	}	
	
	// 分享图片
	public final void shareImage(ShareCallback callback, Bitmap bmpShare) {
		if (weiboApi.isWeiboAppSupportAPI()) {
			ImageObject imageObject = new ImageObject();
			imageObject.setImageObject(bmpShare);
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.imageObject=imageObject;
			SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
			// The millisecond clock value serves as the transaction id, so the request is tagged
			// with the time it was sent.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.multiMessage = weiboMessage;
			weiboApi.sendRequest(activity, req);

		}else{
			if (callback != null) {
				callback.onWeiboNotSupported();
			}
		}
	}	
	
	// 分享文字
	public final void shareText(String title, String mTitle,String text, String imgUrl,ShareCallback callback) {
		if (weiboApi.isWeiboAppSupportAPI()) {
			TextObject textObject=new TextObject();
			// mTitle must not be null, and only its first 50 characters are kept; for example, an
			// 80-character mTitle contributes characters 0 to 49 between title and text.
			textObject.text=title+ (mTitle.length() > 50 ? mTitle.substring(0, 50) : mTitle) + text;
			if (!(CommonUtils.isEmpty(imgUrl))) {
				// A non-empty imgUrl is treated as a path relative to the API base URL, and its
				// loaded bytes become the text object's thumbnail.
				final String openUrl=UrlConstants.apiBaseUrl+imgUrl;
				textObject.thumbData=BitmapUtil.loadImageBytes(openUrl);
			}			
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.textObject = textObject;
			SendMultiMessageToWeiboRequest req = new SendMultiMessageToWeiboRequest();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.multiMessage = weiboMessage;
			weiboApi.sendRequest(activity, req);
		}else{
			if (callback != null) {
				callback.onWeiboNotSupported();
			}
		}
	}

}
