/*
 * Prepends a page of group chat history to the message list and stops the pull-to-refresh spinner
 * on every path. A non-"444" code or a missing list rolls pageNum back, so the next pull asks for
 * the same page again.
 */
package com.sy.shiye.st.view.sns;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatHistoryCallback implements MapHandler {

	final SNSOfficeGroupChatingView view;

	ChatHistoryCallback(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handle(final HashMap map) {
		// 结果正确
		if ("444".equals(map.get("errorcode"))) {
			final List<ChatMessage> temp = (List<ChatMessage>) map.get("list_data1");

			if (temp != null) {
				// An empty successful page changes nothing and keeps pageNum advanced.
				if (temp.size() != 0) {
					if (view.pageNum != 1) {
						// 对历史记录的翻转
						Collections.reverse(temp);

						// 增加历史消息到原消息列表首部，同时bind到ListView
						view.messages.addAll(0, temp);
						// Selecting the last row of the inserted batch keeps the reader in place;
						// for example 20 older messages select row 19, just above the previously
						// oldest message.
						view.listView.setSelection(temp.size() - 1);
						view.messageAdapter.notifyDataSetInvalidated();
					} else {
						view.messages.addAll(0, temp);
						// The first page jumps to the newest message at the bottom.
						view.listView.setSelection(view.messages.size() - 1);
						view.messageAdapter.notifyDataSetChanged();
					}
				}

				view.refreshLayout.setRefreshing(false);
			} else {
				if (view.pageNum > 1) view.pageNum--;
				view.refreshLayout.setRefreshing(false);
			}
		} else {
			if (view.pageNum > 1) view.pageNum--;
			view.refreshLayout.setRefreshing(false);
		}
	}
}
