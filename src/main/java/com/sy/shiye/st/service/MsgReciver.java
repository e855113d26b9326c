/*
 * Shows an incoming push message as a toast while the app is in the foreground, with a touch
 * listener built from the message flag and id. It then sends the com.sy.shiye.st.msgflagreciver
 * broadcast. When the app is in the background, the intent is dropped.
 */
package com.sy.shiye.st.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.util.AppUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ToastUtil;

public class MsgReciver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!AppUtils.isAppOnForeground(context)) {
			return;
		}
		String msgString=intent.getStringExtra("shiye_msg");//讯息内容
		String msgFlag= intent.getStringExtra("shiye_msgFlag");//资讯标志
		String msgId= intent.getStringExtra("shiye_msgId");
		
		ToastUtil.showToast(context, msgString, new NewsItemTouchListener(MsgReciver.this, msgFlag, context, msgId), HttpUtil
				.getScreenHeight());
		Intent broadcast=new Intent();
		broadcast.setAction("com.sy.shiye.st.msgflagreciver");
		context.sendBroadcast(broadcast);
	}
}
