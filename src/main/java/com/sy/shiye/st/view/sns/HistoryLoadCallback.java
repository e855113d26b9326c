/*
 * Applies a chat history response to the group chat view. On success it shows the gold count for
 * the first page and prepends the messages stored under list_data1, the key MessageListParser
 * fills. On failure, or when the list is missing, it steps pageIndex back so the same page can be
 * requested again. Every path stops the refresh spinner.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class HistoryLoadCallback implements MapHandler {

	final SNSGroupChatingView chatView;
	
	HistoryLoadCallback(SNSGroupChatingView view) {
		chatView = view;
	}

	@Override
	public final void handle(HashMap result) {
		// On errorcode 444 and page 1 the gold count is shown, or "0" when empty.
		if ("444".equals((String) result.get("errorcode"))) {
			if (chatView.pageNum == 1) {
				chatView.goldCount = (String) result.get("goldCount");
				if (CommonUtils.isEmpty(chatView.goldCount)) {
					chatView.goldCount = "0";
				}
				chatView.goldCountText.setText(chatView.goldCount);
				SNSGroupChatingView.uiHandler.sendEmptyMessage(2);
			}
			List data = (List) result.get("list_data1");
			// A null list takes the page back, stops the refresh spinner and adds nothing.
			if (data == null) {
				if (chatView.pageIndex > 1) chatView.pageIndex--;
				chatView.refreshLayout.setRefreshing(false);
				return;
			}
			if (data.size() != 0) {
				// Later pages are reversed and inserted at the top. Selecting data.size() - 1
				// keeps the last inserted row in view. For example, 10 inserted rows move the old
				// first message to index 10, and index 9 is selected.
				if (chatView.pageNum != 1) {
					Collections.reverse(data);
					chatView.messageList.addAll(0, data);
					chatView.messageListView.setSelection(data.size() - 1);
					chatView.messageAdapter.notifyDataSetInvalidated();
				} else {
					// On the first page the rows are inserted unreversed, and the list scrolls to
					// its last row.
					chatView.messageList.addAll(0, data);
					chatView.messageListView.setSelection(chatView.messageList.size() - 1);
					chatView.messageAdapter.notifyDataSetChanged();
				}
			}
			chatView.refreshLayout.setRefreshing(false);
		} else {
			// Any other errorcode, or none at all, counts as a failed load.
			if (chatView.pageIndex > 1) chatView.pageIndex--;
			chatView.refreshLayout.setRefreshing(false);
		}
	}
	
}
