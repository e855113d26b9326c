/*
 * Copies the adapter's shared copyContent to the clipboard, shows a long confirmation toast and
 * closes the popup; copyContent is filled by SnsChatListPopupLongClickListener when it opens that
 * popup.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.View;
import android.widget.Toast;

import com.sy.shiye.st.util.CommonUtils;

/*package*/ final class SnsChatListCopyClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		CommonUtils.copyToClipboard(adapter.copyContent, adapter.cxt);
		Toast.makeText(adapter.cxt, "内容已复制", Toast.LENGTH_LONG).show();
		adapter.popupWindow.dismiss();
	}

	SnsChatListCopyClickListener(SNSChatListAdapter adapter) {
		this.adapter = adapter;
	}
	final SNSChatListAdapter adapter;
}
