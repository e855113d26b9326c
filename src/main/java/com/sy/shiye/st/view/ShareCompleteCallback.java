/*
 * Failure callback for a direct Sina image share. When that share fails, it falls back to posting
 * a status through WeiboAuthHelper.shareStatus with the "#视野#" tag and the view's current bitmap,
 * or null if there is none.
 */
package com.sy.shiye.st.view;

import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.share.ShareFailureCallback;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

final class ShareCompleteCallback implements ShareFailureCallback {
	ShareCompleteCallback(ShareDialogClickListener listener, BaseActivity activity, View screenshotView) {
		parent = listener;
		this.activity = activity;
		view = screenshotView;
	}
	
	public final void onFailure() {
		// Failures of this fallback are reported through ShareResultCallback, which is built from
		// the ShareDialog3 reached via parent.parent.
		WeiboAuthHelper.shareStatus(this.activity, 1, 
				"#视野#",
				CommonUtils.getViewBitmap(this.view) != null ? CommonUtils.getViewBitmap(this.view)
						: null, new ShareResultCallback(this.parent.parent,
						this.activity));
	}
	
	final ShareDialogClickListener parent;
	private final BaseActivity activity;
	private final View view;
}
