// Stand-in for the Weibo SDK's handlers of what the Weibo client sends back.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse response);
	}
}
