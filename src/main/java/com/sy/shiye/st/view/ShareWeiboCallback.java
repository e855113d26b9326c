/*
 * Passed to WeiboAuthHelper.authorize2 by the Weibo branch of ShareButtonClickListener. When
 * onResult runs, it ignores the response map and opens WeiboEntryActivity as a new task, with the
 * clicked button's ShareDialog fields as extras under the same keys as the valid-token path.
 */
package com.sy.shiye.st.view;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.ResultCallback;
import com.sy.shiye.st.wxapi.WeiboEntryActivity;

import java.util.HashMap;

final class ShareWeiboCallback implements ResultCallback
{

	private final BaseActivity ac;
	final ShareButtonClickListener sbclickListener;

	ShareWeiboCallback(ShareButtonClickListener listener, BaseActivity activity)
	{
		sbclickListener = listener;
		this.ac = activity;
	}

	@Override
	public final void onResult(HashMap response)
	{
		Intent intent = new Intent(ac, WeiboEntryActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityNav.startActivityWithExtras(ac, intent, new String[] { "picUrl", "title", "content", "htmlUrl", "contentId", "roomId" }, new String[] {sbclickListener.shareData. picUrl, sbclickListener.shareData. title, sbclickListener.shareData. content, sbclickListener.shareData. htmlUrl,sbclickListener.shareData. contentId, sbclickListener.shareData. roomId }, false);
	}
}
