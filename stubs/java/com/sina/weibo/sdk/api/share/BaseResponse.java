// Stand-in for the Weibo SDK's answer to a share request.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
	public String errMsg;
	public String transaction;

	@Override
	public String toString() {
		return "errCode=" + errCode + " errMsg=" + errMsg + " transaction=" + transaction;
	}
}
