/*
 * Called by SinaSendMsgUtil's share methods when the Weibo client reports no API support, if a
 * callback was given.
 */
package com.sy.shiye.st.util.share;

public interface ShareFailureCallback {
	void onFailure();
}
