/*
 * Called by WeiboAuthHelper.shareStatus when the stored Weibo token is not session-valid.
 */
package com.sy.shiye.st.util.share;

public interface AuthFailureCallback {
	void onFailure();
}
