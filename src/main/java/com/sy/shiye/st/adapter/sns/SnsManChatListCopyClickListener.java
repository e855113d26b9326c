/*
 * Copy item of the chat popup: puts the adapter's copyContent on the clipboard, shows a long
 * confirmation toast and closes the popup.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.View;
import android.widget.Toast;

import com.sy.shiye.st.util.CommonUtils;

final class SnsManChatListCopyClickListener implements View.OnClickListener {

	private final SNSManChatListAdapter adapter;
	
	
	SnsManChatListCopyClickListener(SNSManChatListAdapter adapter){
		this.adapter =adapter;
	}
	
	@Override
	public void onClick(View v) {
		CommonUtils.copyToClipboard(adapter.copyContent, adapter.cxt);
		Toast.makeText(adapter.cxt, "内容已复制", Toast.LENGTH_LONG).show();
		adapter.popupWindow.dismiss();
	}

}
