/*
 * Click handler for a notification dialog that first dismisses the dialog and then opens the
 * screen matching the message type. Type "1" opens the stock page in MainActivity when subType is
 * "1" and the product price list otherwise. Types "2" and "3" both open
 * NotificationNewsAndNoticeActivity, told apart by flag "1" or "2" and by the SKIP_FLAG value.
 * Type "4" opens the policy list with toType, "5" opens a web link, and "6" opens company news
 * with newsId. Any other type only closes the dialog.
 */
package com.sy.shiye.st.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.notifer.NotificationCpStockPriceActivity;
import com.sy.shiye.st.activity.notifer.NotificationNewsAndNoticeActivity;
import com.sy.shiye.st.activity.notifer.NotificationOfficeNewsActivity;
import com.sy.shiye.st.activity.notifer.NotificationPolicyListActivity;

final class NotificationClickListener implements View.OnClickListener {
	/**
	 * Owner of the dialog that is closed on every click.
	 */
	final NotificationReciver reciver;
	private final String type;
	private final String subType;
	private final Context context;
	private final String code;
	private final String stockType;
	private final String orgId;
	private final String name;
	private final String logoName;
	private final String groupId;
	private final String userId;
	private final String toType;
	/**
	 * Source of the url extra read for type "5".
	 */
	private final Intent intent;
	private final String newsId;

	NotificationClickListener(NotificationReciver reciver, String type,
			String subType, Context context, String code, String stockType,
			String orgId, String name, String logoName, String groupId,
			String userId, String toType, Intent intent, String newsId) {
		this.reciver=reciver;
		this.type = type;
		this.subType = subType;
		this.context=context;
		this.code = code;
		this.stockType = stockType;
		this.orgId = orgId;
		this.name = name;
		this.logoName = logoName;
		this.groupId = groupId;
		this.userId = userId;
		this.toType = toType;
		this.intent = intent;
		this.newsId = newsId;
	}

	@Override
	public void onClick(View v) {
		reciver.dialog.dismiss();
		if ("1".equals(type)) {
			if ("1".equals(subType)) {// 进入个股详情页面
				Intent intent = new Intent(context, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOMAIN");
				intent.putExtra("code", code);
				intent.putExtra("stockType", stockType);
				intent.putExtra("orgid", orgId);
				intent.putExtra("name", name);
				intent.putExtra("logoName", logoName);
				context.startActivity(intent);
			} else {// 进入产品价格列表
				// Used for every type "1" message whose subType is not "1", including a null
				// subType.
				Intent it17 = new Intent(context,
						NotificationCpStockPriceActivity.class);
				it17.putExtra("groupId", groupId);
				it17.putExtra("userId", userId);
				it17.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(it17);
			}

		} else if ("2".equals(type)) {// 要闻
			Intent it12 = new Intent(context,
					NotificationNewsAndNoticeActivity.class);
			it12.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TONEWSLIST");
			// Flag "1" marks the news list; type "3" below sends flag "2" to the same activity.
			it12.putExtra("flag", "1");
			it12.putExtra("groupId", groupId);
			it12.putExtra("userId", userId);
			it12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it12);
		} else if ("3".equals(type)) {// 公告
			Intent it13 = new Intent(context,
					NotificationNewsAndNoticeActivity.class);
			it13.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TONOTICELIST");
			it13.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it13.putExtra("flag", "2");
			it13.putExtra("userId", userId);
			it13.putExtra("groupId", groupId);
			context.startActivity(it13);
		} else if ("4".equals(type)) { // 政策
			Intent it14 = new Intent(context,
					NotificationPolicyListActivity.class);
			it14.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOPOLICYLIST");
			// toType is passed through unchanged for the policy list to interpret.
			it14.putExtra("toType", toType);
			it14.putExtra("groupId", groupId);
			it14.putExtra("userId", userId);
			it14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it14);
		} else if ("5".equals(type)) {// 打开网页链接
			// Only absolute http or https links are passed to ACTION_VIEW; other schemes are
			// ignored.
			String url = intent.getStringExtra("url");
			if (url.startsWith("http://") || url.startsWith("https://")) {
				Uri uri = Uri.parse(intent.getStringExtra("url"));
				// This local intent shadows the field of the same name, which is why the url is
				// read from the field just above.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}

		} else if ("6".equals(type)) {// 公司要闻
			Intent it8 = new Intent(context,
					NotificationOfficeNewsActivity.class);
			it8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			it8.putExtra("userId", userId);
			// newsId is used only by this branch.
			it8.putExtra("newsId", newsId);
			context.startActivity(it8);
		}
	}
}
