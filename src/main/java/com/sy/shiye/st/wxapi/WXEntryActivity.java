/*
 * Receives WeChat SDK callbacks and sends WeChat shares. With no roomId in the intent, it shows a
 * login progress dialog and waits for the SDK's response. With a roomId, it builds a webpage
 * message from the intent's title, content, htmlUrl and picUrl. It sends that message to a chat
 * session when flag is 1 and to the timeline otherwise. onResp then either trades an auth code for
 * an access token, or reports a finished share and closes. Static helpers build the fallback XMPP
 * config and the login and user-info requests.
 */
package com.sy.shiye.st.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForWx;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.share.ShareCallbackReporter;
import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

@SuppressLint("HandlerLeak")
public class WXEntryActivity extends BaseActivity implements
		View.OnTouchListener, IWXAPIEventHandler {


	String sharedContentId;
	String sharedRoomId;

	/**
	 * Created and registered in initComponets, which onCreate calls before reading the intent, so
	 * it is set before any share or handleIntent call.
	 */
	private IWXAPI api;


	/**
	 * roomId picks the mode: empty means login, non-empty means share. onResp also needs it,
	 * together with contentId, to report a share.
	 */
	private String roomId;
	private String contentId;
	/**
	 * "1" selects a chat-session share and any other value, including null, selects the timeline.
	 * The value is also passed to the share report.
	 */
	private String flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxentry);
		// Must run before api is used below, because it creates api.
		initComponets();
		Intent ait = this.getIntent();
		roomId = ait.getStringExtra("roomId");
		// Login mode shows only the progress dialog. No message is sent, and no touch listener is
		// set on the root.
		if (CommonUtils.isEmpty(roomId)) {
			showProgressDialog("", "登录中...", false);
		} else {
			contentId = ait.getStringExtra("contentId");
			flag = ait.getStringExtra("flag");
			if ("1".equals(flag)) {
				String title = ait.getStringExtra("title");
				String content = ait.getStringExtra("content");
				String shareUrl = ait.getStringExtra("htmlUrl");
				String imageUrl = ait.getStringExtra("picUrl");
				// Session sharing only checks that WeChat is installed, without checking its API
				// level.
				if (api.isWXAppInstalled()) {
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = shareUrl;
					WXMediaMessage msg = new WXMediaMessage(webpage);
					msg.title = title;
					msg.description = content;
					try {
						if (!CommonUtils.isEmpty(imageUrl)) {
							// The remote picture is scaled to 150 by 100 before encoding. If
							// loading or scaling throws, the catch falls back to the launcher
							// icon.
							Bitmap bitmap = ImageLoaderHelper.loadBitmap(UrlConstants.picBaseUrl + imageUrl);
							bitmap = Bitmap.createScaledBitmap(bitmap, 150, 100, true);
							msg.thumbData = bitmapToCompressedPngBytes(bitmap);
						} else {
							// With no picture path, the launcher icon is encoded at full quality.
							Bitmap thumb = BitmapFactory.decodeResource(WXEntryActivity.this.getResources(), R.drawable.ic_launcher);
							msg.thumbData = bitmapToPngBytes(thumb);
						}
					} catch (Exception e) {
						Bitmap thumb = BitmapFactory.decodeResource(WXEntryActivity.this.getResources(), R.drawable.ic_launcher);
						msg.thumbData = bitmapToPngBytes(thumb);
					}
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					// The transaction id is "webpage" followed by the current time in
					// milliseconds.
					req.transaction = createTransactionId("webpage");
					req.message = msg;
					// The session scene sends to a chat. The flag-else branch uses the timeline
					// scene instead.
					req.scene = SendMessageToWX.Req.WXSceneSession;
					api.sendReq(req);
				} else {
					showShortMsg("您没有安装微信或者版本过低,请您安装微信后分享");
				}
			} else {
				String title = ait.getStringExtra("title");
				String content = ait.getStringExtra("content");
				String shareUrl = ait.getStringExtra("htmlUrl");
				String imageUrl = ait.getStringExtra("picUrl");
				// Timeline sharing requires the client's supported API level to be at least this
				// threshold. An older client, or none, gets the same install message as the
				// session branch.
				if(api.getWXAppSupportAPI()>= 0x21020001){
					WXWebpageObject webpage = new WXWebpageObject();
					webpage.webpageUrl = shareUrl;
					WXMediaMessage msg = new WXMediaMessage(webpage);
					msg.title = title;
					msg.description = content;
					try {
						if (!CommonUtils.isEmpty(imageUrl)) {
							Bitmap bitmap = ImageLoaderHelper.loadBitmap(UrlConstants.picBaseUrl + imageUrl);
							bitmap = Bitmap.createScaledBitmap(bitmap, 150, 100, true);
							msg.thumbData = bitmapToCompressedPngBytes(bitmap);
						} else {
							Bitmap thumb = BitmapFactory.decodeResource(WXEntryActivity.this.getResources(), R.drawable.ic_launcher);
							msg.thumbData = bitmapToPngBytes(thumb);
						}
					} catch (Exception e) {
						Bitmap thumb = BitmapFactory.decodeResource(WXEntryActivity.this.getResources(), R.drawable.ic_launcher);
						msg.thumbData = bitmapToPngBytes(thumb);
					}
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = createTransactionId("webpage");
					req.message = msg;
					req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
					api.sendReq(req);
				}else {
					showShortMsg("您没有安装微信或者版本过低,请您安装微信后分享");
				}
			}

			// Only in share mode does a touch on the root close the activity, through
			// ExitOnTouchListener.
			RelativeLayout root = (RelativeLayout) findViewById(R.id.main_content);
			root.setOnTouchListener(new ExitOnTouchListener(WXEntryActivity.this));
		}
	}

	@Override
	protected void initComponets() {
		// The same app id creates and registers the API. handleIntent then passes any request or
		// response in the launching intent to onReq or onResp.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
		api.registerApp("YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void addListener() {

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		// Only a back-key press is consumed. It finishes with a custom exit animation, and other
		// keys return false.
		if((consume = (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK))){
			finish();
			overridePendingTransition(R.anim.circle_center_up, R.anim.down_circle_up);
		}
		return consume;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consumes every touch this listener receives.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the new intent. It runs before the SDK parses
		// that intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		String tips = "req = " + req.transaction;
        req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {
		String result="resp = "+ resp.errCode;
		switch (resp.errCode) {
		// Denied auth, user cancel and any error code not listed here all just finish the
		// activity.
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL://取消分享
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
            // A successful auth response carries a code. An empty code sends nothing and leaves
            // the activity open.
            if (resp instanceof SendAuth.Resp) {
                SendAuth.Resp sendResp=(SendAuth.Resp)resp;
                String code=sendResp.code;
                if (!CommonUtils.isEmpty(code)) {
                	HttpUtil.recreatePooledClient();
	                // The code is exchanged with the authorization_code grant, and
	                // AccessTokenCallback handles the reply.
	                String[] keys = new String[] { "appid", "secret", "code", "grant_type" };
	                String[] values = new String[] { "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code, "authorization_code" };
	                new JSONObjectAsyncTaskerForWx(this, UrlConstants.weixinAccessTokenUrl, new AccessTokenCallback(WXEntryActivity.this), false).execute(RequestParamUtil.toMap(keys, values));
                }
            } else {
				// Any other successful response counts as a finished share. It is reported only
				// when both roomId and contentId are present, and the activity finishes either
				// way.
				if (!CommonUtils.isEmpty(roomId) && !CommonUtils.isEmpty(contentId)) {
					ShareCallbackReporter.reportShare(this, roomId, flag, contentId);
				}
				finish();
			}
            break;
		default:
			finish();
			break;
		}
	}

	// Fallback XMPP account settings when no connection config is held yet
	static AccountConfig createAccountConfig() {
		// Only host, port and domain are set here. LoginResponseCallback adds the user name,
		// password and secure flag after connect.
		AccountConfig config = new AccountConfig();
		config.setHost(UrlConstants.serverHost);
		config.setPort(UrlConstants.xmppPort);
		config.setDomain(UrlConstants.imHost);
		return config;
	}

	static void loginWithAccount(WXEntryActivity activity, String email, String password, String loginFlag) {
		// The email is sent with @ replaced by *, and the password is DES-encrypted and then
		// hex-digested. loginType is 0, and the token is the stored device token or an empty
		// string. LoginResponseCallback receives the raw email and password.
		String[] keys = new String[] { "email", "password", "loginFlag", "loginType", "token" };
		String[] values = new String[] { email.replace("@", "*"),
				CryptoUtils.digestHex(CryptoUtils.desEncrypt(password, "YOUR_PASSWORD_KEY"), false), loginFlag, "0",
				CommonUtils.isEmpty(SharedPrefsUtil.getString2(activity.getApplicationContext(), "DEVICE_TOKEN", "DEVICE_TOKEN")) ? ""
						: SharedPrefsUtil.getString2(activity.getApplicationContext(), "DEVICE_TOKEN", "DEVICE_TOKEN") };
		new JSONObjectAsyncTasker(activity, UrlConstants.userLoginUrl, new LoginResponseCallback(activity, email, password, loginFlag), false).execute(RequestParamUtil.toMap(keys, values));
	}

	static void requestWxUserInfo(WXEntryActivity activity, String accessToken, String openId) {
		// Asks for the WeChat user profile with the access token and open id. UnionIdCallback
		// handles the reply.
		String[] keys = new String[] { "access_token", "openid" };
		String[] values = new String[] { accessToken, openId };
		new JSONObjectAsyncTaskerForWx(activity, UrlConstants.weixinUserInfoUrl, new UnionIdCallback(activity), false).execute(RequestParamUtil.toMap(keys, values));
	}
	
	
	
	/**
	 * Encodes at full PNG quality and then recycles the bitmap, so callers must not draw or reuse
	 * it afterwards.
	 */
	private static byte[] bitmapToPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		bitmap.recycle();
		byte[] bytes = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Android ignores the quality value for lossless PNG, so the output size comes from the 150 by
	 * 100 scaling the callers apply. This method does not recycle the bitmap.
	 */
	private static byte[] bitmapToCompressedPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);
		byte[] bytes = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}

	/**
	 * Returns type followed by the current milliseconds, or only the milliseconds when type is
	 * null. Two calls in the same millisecond give equal ids.
	 */
	private static String createTransactionId(String type) {
		return (type == null ? String.valueOf(System.currentTimeMillis())
				: new StringBuilder().append(type).append(System.currentTimeMillis())
						.toString());
	}
}
