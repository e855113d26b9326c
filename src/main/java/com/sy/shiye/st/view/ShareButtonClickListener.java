/*
 * Runs one share action for a ShareDialog button, chosen by the index given at construction: 0 is
 * Weibo, 1 WeChat moments, 2 a WeChat friend and 3 a QQ friend; any other index does nothing. The
 * three activity-based targets get the ShareDialog's fields as intent extras. Weibo first needs a
 * valid saved token; without one it goes through authorization, after which ShareWeiboCallback
 * opens the same activity.
 */
package com.sy.shiye.st.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SinaAccessTokenUtil;
import com.sy.shiye.st.util.share.QqShareHelper;
import com.sy.shiye.st.util.share.WeiboAuthHelper;
import com.sy.shiye.st.wxapi.WXEntryActivity;
import com.sy.shiye.st.wxapi.WeiboEntryActivity;

/**
 * @Description:(分享弹窗，分享按钮点击事件)
 */
final class ShareButtonClickListener implements View.OnClickListener
{
	final ShareDialog shareData;

	private final BaseActivity activity;
	private final Dialog dialog;

	/**
	 * Button index 0 to 3 from ShareDialog's loop; it selects the case in onClick.
	 */
	private final int index;

	ShareButtonClickListener(ShareDialog sd, int flag, BaseActivity ac, Dialog dialog)
	{
		shareData = sd;
		index = flag;
		this.activity = ac;
		this.dialog = dialog;
	}

	@Override
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public final void onClick(View v)
	{
		switch (index)
		{
			case 0:
				// 微博
				if (SinaAccessTokenUtil.readAccessToken(activity) != null && SinaAccessTokenUtil.readAccessToken(activity).isSessionValid())
				{
					// 调到结果界面
					Intent intent = new Intent(activity, WeiboEntryActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ActivityNav.startActivityWithExtras(this.activity, intent, new String[] { "picUrl", "title", "content", "htmlUrl", "contentId", "roomId" }, new String[] { shareData.picUrl, shareData.title, shareData.content, shareData.htmlUrl, shareData.contentId, shareData.roomId }, false);
				}
				else
				{
					// 判断token是否已过期
					if (SinaAccessTokenUtil.readAccessToken(activity) != null && System.currentTimeMillis() >= (SinaAccessTokenUtil.readAccessToken(activity).getExpiresTime() - 6 * 60 * 60 * 1000))
					{
						WeiboAuthHelper.refreshToken2(activity);
					}
					WeiboAuthHelper.authorize2(activity, new ShareWeiboCallback(this, activity));
				}
				// The dialog closes after the Weibo step starts, whichever branch ran.
				dialog.dismiss();
				break;
			case 1:
				// 朋友圈
				dialog.dismiss();
				Intent intent_2 = new Intent(activity, WXEntryActivity.class);
				intent_2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// 调起分享
				ActivityNav.startActivityWithExtras(this.activity, intent_2, new String[] { "picUrl", "title", "content", "htmlUrl", "contentId", "roomId", "flag" }, new String[] { shareData.picUrl, shareData.title, shareData.content, shareData.htmlUrl, shareData.contentId, shareData.roomId, "0" }, false);
				break;
			case 2:
				dialog.dismiss();
				//微信 好友
				Intent intent_1 = new Intent(activity, WXEntryActivity.class);
				intent_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// 调起分享
				ActivityNav.startActivityWithExtras(this.activity, intent_1, new String[] { "picUrl", "title", "content", "htmlUrl", "contentId", "roomId", "flag" }, new String[] { shareData.picUrl, shareData.title, shareData.content, shareData.htmlUrl, shareData.contentId, shareData.roomId, "1" }, false);

				break;
			case 3:
				//QQ好友
				QqShareHelper qqHelper=new QqShareHelper(activity, shareData.contentId, shareData.roomId);
				Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", shareData.title);
				params.putString("summary", shareData.content);
				params.putString("targetUrl", shareData.htmlUrl);
				params.putString("appName", activity.getResources().getString(R.string.app_name));
				params.putInt("cflag",qqHelper.FLAG);		
				qqHelper.shareToQq(params);
				dialog.dismiss();
				break;
			default:
				break;
		}
	}
}
