// Stand-in for the Weibo SDK's share client: a share with text or a picture reports success to the handler last given to handleWeiboResponse; an empty one fails.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.constant.WBConstants;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new ShareApi();
	}

	static final class ShareApi implements IWeiboShareAPI {
		private IWeiboHandler.Response handler;

		@Override
		public boolean registerApp() {
			return true;
		}

		@Override
		public boolean isWeiboAppSupportAPI() {
			return true;
		}

		/**
		 * Only stores the handler; the Weibo SDK parses the intent itself.
		 */
		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			this.handler = handler;
			return false;
		}

		/**
		 * Answers locally, unlike the Weibo SDK, which opens the Weibo app.
		 */
		@Override
		public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
			final BaseResponse response = new BaseResponse();
			response.transaction = request.transaction;
			boolean filled = request.multiMessage != null
					&& (request.multiMessage.textObject != null || request.multiMessage.imageObject != null);
			response.errCode = filled ? WBConstants.ErrorCode.ERR_OK : WBConstants.ErrorCode.ERR_FAIL;
			final IWeiboHandler.Response told = handler;
			if (told != null) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						told.onResponse(response);
					}
				});
			}
			return true;
		}
	}
}
