/*
 * Copies the text that a long-press listener last stored in the adapter's copyContent to the
 * clipboard, shows a short toast, then closes the adapter's shared popup window.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.View;
import android.widget.Toast;

import com.sy.shiye.st.util.CommonUtils;

final class ChatCopyClickListener implements View.OnClickListener {
    final SNSChatHistoryListAdapter adapter;

    ChatCopyClickListener(SNSChatHistoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.copyToClipboard(this.adapter.copyContent, this.adapter.cxt);
        Toast.makeText(this.adapter.cxt, "内容已复制", Toast.LENGTH_SHORT).show();
        this.adapter.popupWindow.dismiss();
    }
}
