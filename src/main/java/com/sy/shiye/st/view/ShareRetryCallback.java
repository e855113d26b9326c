/*
 * Fallback for when the Sina image share after login fails: it posts a status tagged "#视野#"
 * through WeiboAuthHelper.shareStatus with the view's current bitmap, or null.
 */
package com.sy.shiye.st.view;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.share.ShareFailureCallback;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

final class ShareRetryCallback implements ShareFailureCallback {
	ShareRetryCallback(ShareLoginCallback callback, BaseActivity activity, View screenshotView) {
		parent = callback;
		this.activity = activity;
		view = screenshotView;
	}

	public final void onFailure() {
		// parent.parent.parent walks from ShareLoginCallback through ShareDialogClickListener to
		// the ShareDialog3 that ShareResultCallback needs.
		WeiboAuthHelper.shareStatus(this.activity, 1,
				"#视野#",
				CommonUtils.getViewBitmap(this.view) != null ? CommonUtils.getViewBitmap(this.view)
						: null, new ShareResultCallback(
						this.parent.parent.parent, this.activity));
	}

	final ShareLoginCallback parent;
	private final BaseActivity activity;
	private final View view;
}
