package com.sy.shiye.st.adapter.sns;

import android.view.View;

/**
 * Click handler for the popup's copy entry.
 */
final class SnsManChatListCopyClickListener implements View.OnClickListener {

	private final SNSManChatListAdapter adapter;
	
	
	SnsManChatListCopyClickListener(SNSManChatListAdapter adapter){
		this.adapter =adapter;
	}
	
	@Override
	public void onClick(View v) {
	}

}
