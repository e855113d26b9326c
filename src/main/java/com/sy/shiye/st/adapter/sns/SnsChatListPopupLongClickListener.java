/*
 * Shows the adapter's shared popup next to a long-pressed message and stores that message's
 * content in copyContent for the copy action. The popup's width and height come from decoding its
 * background drawable.
 */
package com.sy.shiye.st.adapter.sns;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SnsChatListPopupLongClickListener implements View.OnLongClickListener {

	private final ChatMessage item;

	SnsChatListPopupLongClickListener(SNSChatListAdapter adapter, ChatMessage item) {
		this.adapter = adapter;
		this.item = item;
	}
	final SNSChatListAdapter adapter;

	@Override
	public final boolean onLongClick(View v) {
		int[] location = new int[2];
		v.getLocationInWindow(location);
		// 用弹窗背景图的尺寸计算弹窗位置
		Bitmap bt = BitmapFactory.decodeResource(adapter.cxt.getResources(),
				R.drawable.attention_company_del_pop2);
		int popupWidth = bt.getWidth();
		int popupHeight = bt.getHeight();
		// Rows whose top sits in the upper eleventh of the screen get the popup centred
		// horizontally at half the screen height; e.g. with screenHeight 1100, a row at y 80 is
		// below the threshold of 100.
		if (location[1] < (adapter.cxt.screenHeight / 11)) {
			adapter.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
					adapter.cxt.screenWidth / 2 - popupWidth / 2, (adapter.cxt.screenHeight / 2));
		} else {
			item.getMsgForm();
			// Centres the popup on half of v's right coordinate and sets its bottom edge on the
			// row's top.
			adapter.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
					location[0] + v.getRight() / 2 - popupWidth / 2,
					location[1] - popupHeight);
		}
		adapter.copyContent = item.getContent();
		// Returning false leaves the long click unconsumed.
		return false;
	}
}
