// Stand-in for the WeChat SDK and client: a request is answered as by the device's user who agreed (a sign-in with a new code that names the user, a share with success), by starting the app's wxapi.WXEntryActivity with the answer, which handleIntent reads.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new Api(context);
	}

	static final class Api implements IWXAPI {
		// The timeline takes shares from this client version on.
		private static final int SUPPORT_API = 0x21020001;

		private final Context context;

		Api(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return SUPPORT_API;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Intent answer = new Intent();
			answer.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			answer.putExtra("wx_resp_type", req.getType());
			answer.putExtra("wx_resp_transaction", req.transaction);
			answer.putExtra("wx_resp_errcode", BaseResp.ErrCode.ERR_OK);
			if (req instanceof SendAuth.Req) {
				answer.putExtra("wx_resp_code", openid(context) + "." + UUID.randomUUID().toString().replace("-", ""));
				answer.putExtra("wx_resp_state", ((SendAuth.Req) req).state);
			}
			context.startActivity(answer);
			return true;
		}

		// The WeChat user of this device, made on first use and kept; the codes issued to it name it.
		static String openid(Context context) {
			SharedPreferences prefs = context.getSharedPreferences("wechat_stand_in", Context.MODE_PRIVATE);
			if (prefs.getString("openid", "").length() == 0) {
				prefs.edit().putString("openid", UUID.randomUUID().toString().replace("-", "").substring(0, 16)).commit();
			}
			return prefs.getString("openid", "");
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra("wx_resp_type")) {
				return false;
			}
			BaseResp resp;
			if (intent.getIntExtra("wx_resp_type", 0) == SendAuth.TYPE) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra("wx_resp_code");
				auth.state = intent.getStringExtra("wx_resp_state");
				resp = auth;
			} else {
				resp = new SendMessageToWX.Resp();
			}
			resp.errCode = intent.getIntExtra("wx_resp_errcode", BaseResp.ErrCode.ERR_OK);
			resp.transaction = intent.getStringExtra("wx_resp_transaction");
			handler.onResp(resp);
			return true;
		}
	}
}
