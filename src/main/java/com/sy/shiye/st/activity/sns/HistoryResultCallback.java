package com.sy.shiye.st.activity.sns;

import android.widget.AbsListView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Applies one page of chat history to the activity by inserting its messages at the front of
 * chatHistory, setting the list selection and refreshing the adapter.
 */
final class HistoryResultCallback implements MapHandler {

	final SNSFriendChatHistoryListActivity activity;

	HistoryResultCallback(SNSFriendChatHistoryListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handle(HashMap m) {
		String errorcode = (String) m.get("errorcode");
		// Only errorcode "444" fills the list. Any other code clears the refresh indicator and
		// rolls a failed pull's pageNum back.
		if ("444".equals(errorcode)) {
			List<ChatMessage> listData = (List<ChatMessage>) m.get("list_data1");
			if (listData != null && listData.size() != 0) {
				// Older pages are reversed before being put at the front, and with transcript mode
				// off the selection moves to the last inserted row; for 20 rows that is row 19,
				// just above the earlier first message.
				if (activity.pageNum != 1) {
					Collections.reverse(listData);
					activity.chatHistory.addAll(0, listData);
					activity.chatList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
					activity.chatList.setSelection(listData.size() - 1);
					activity.chatAdapter.notifyDataSetInvalidated();
				} else {
					// The first page goes in without reversing, and the list jumps to its last
					// row.
					activity.chatHistory.addAll(0, listData);
					activity.chatList.setSelection(activity.chatHistory.size() - 1);
					activity.chatAdapter.notifyDataSetChanged();
				}
			}
			activity.refreshLayout.setRefreshing(false);
		} else {
			if (activity.pageNum > 1) activity.pageNum--;
			activity.refreshLayout.setRefreshing(false);
		}
	}

}
