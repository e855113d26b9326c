/*
 * Posts shared content to Weibo. onCreate sets up the share API and reads contentId and roomId
 * from the intent. With no roomId, it shares nothing and waits for a response. Otherwise it builds
 * a text message from the title, content trimmed to 50 characters and URL, with an optional
 * thumbnail. It sends the message through the Weibo app when that app is supported, and otherwise
 * runs a ShareActionTask. onResponse shows a toast for each result, reports successful shares and
 * finishes.
 */
package com.sy.shiye.st.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.BitmapUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.share.ShareCallbackReporter;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

//分享到微博
@SuppressLint("HandlerLeak")
public class WeiboEntryActivity extends BaseActivity implements
		IWeiboHandler.Response {
	
	/**
	 * Created in initComponets, which onCreate calls before any use of it.
	 */
	private IWeiboShareAPI shareApi = null;
	String contentId;
	String roomId;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxentry);
		initComponets();
		Intent ait = this.getIntent();
		contentId = ait.getStringExtra("contentId");
		roomId = ait.getStringExtra("roomId");
		// Without a roomId, no listener is set and nothing is sent. onResponse finishes the
		// activity on that path.
		if (CommonUtils.isEmpty(roomId)) { return; }
		RelativeLayout root = (RelativeLayout) findViewById(R.id.main_content);
		root.setOnTouchListener(new CloseOnTouchListener(this));
		String title = ait.getStringExtra("title");
		String content = ait.getStringExtra("content");
		String shareUrl = ait.getStringExtra("htmlUrl");
		String imageUrl = ait.getStringExtra("picUrl");
		// The task is built from the intent up front but runs only when the Weibo app path is
		// unavailable.
		ShareAction action =  new ShareActionTask(this, ait);
		if (shareApi.isWeiboAppSupportAPI()) {
			TextObject text = new TextObject();
			// Content longer than 50 characters is cut to its first 50, so 80 characters become
			// 50. Title, content and URL are then joined with no separator.
			if(content.length()>50){
				content = content.substring(0, 50);
			}
			text.text = title + content + shareUrl;
			if (!CommonUtils.isEmpty(imageUrl)) {
				// The picture path is prefixed with the picture base URL before its bytes are
				// loaded as the thumbnail.
				imageUrl =  UrlConstants.picBaseUrl + imageUrl;
				text.thumbData = BitmapUtil.loadImageBytes(imageUrl);
			}
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.textObject = text;
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			// The current time in milliseconds serves as the transaction id.
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;
			shareApi.sendRequest(this,request);
		} else {
			action.execute();
		}
	}

	@Override
	protected void initComponets() {
		// 创建微博分享接口实例
		shareApi = WeiboShareSDK.createWeiboAPI(getApplicationContext(),"YOUR_WEIBO_APP_KEY");
		shareApi.registerApp();
		// Passes any response carried by the launching intent to onResponse.
		shareApi.handleWeiboResponse(getIntent(), this);
	}

	@Override
	protected void addListener() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		// Only a back-key press is consumed. It finishes with the custom exit animation.
		if ((consume = (event.getAction() == KeyEvent.ACTION_DOWN&& keyCode == KeyEvent.KEYCODE_BACK))) {
			finish();
			overridePendingTransition(R.anim.circle_center_up,R.anim.down_circle_up);
		}
		return consume;

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A response delivered to the running activity is read from the new intent.
		shareApi.handleWeiboResponse(intent, this);
	}
	
    @Override
	public void onResponse(BaseResponse baseResp) {
		if (CommonUtils.isEmpty(roomId)) {
			finish();
		} else {
			// Only success is reported, always with flag "0". An error code not listed here shows
			// no toast, and every case finishes.
			switch (baseResp.errCode) {
			case WBConstants.ErrorCode.ERR_OK:
				Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
				ShareCallbackReporter.reportShare(this, roomId, "0", contentId);
				break;
			case WBConstants.ErrorCode.ERR_CANCEL:
				Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
				break;
			case WBConstants.ErrorCode.ERR_FAIL:
				Toast.makeText(getApplicationContext(), "分享失败", Toast.LENGTH_LONG).show();
				break;
			}
			finish();
		}
	}

	// Shares through the web share flow when the Weibo app cannot be used
	static void shareWithoutClient(WeiboEntryActivity activity, BaseActivity hostActivity, String title,
			String content, String shareUrl, String imageUrl) {
		// Posts through WeiboAuthHelper with type 1 and a fixed hashtag prefixed to title, content
		// and URL. It uses a bitmap loaded from imageUrl, and ShareCompleteListener receives both
		// activities.
		WeiboAuthHelper.shareStatus(hostActivity, 1, "#视野#" + title + content + shareUrl,
				ImageLoaderHelper.loadBitmap(imageUrl), new ShareCompleteListener(activity, hostActivity));
	}
}
