/*
 * Opens ImageDetailFragmentActivity for a tapped chat image, passing the message's picUrl under
 * the "url" extra.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/*package*/ final class SnsChatListImageClickListener implements View.OnClickListener {

	private final ChatMessage item;

	SnsChatListImageClickListener(SNSChatListAdapter adapter, ChatMessage item) {
		this.adapter = adapter;
		this.item = item;
	}
	final SNSChatListAdapter adapter;
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.cxt, ImageDetailFragmentActivity.class);
		intent.putExtra("url", item.getPicUrl());
		adapter.cxt.startActivity(intent);
		// The transition override only affects the activity start just made, so it has to come
		// after startActivity; it swaps in the platform fade-in and fade-out animations.
		adapter.cxt.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
