package com.sy.shiye.st.view.sns;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ForumResultCallback implements MapHandler{
	final SNSGroupChatingView groupId;

	ForumResultCallback(SNSGroupChatingView this$0) {
		this.groupId = this$0;
	}
  
	@Override
	public final void handle(HashMap paramAnonymousHashMap) {
            // Only errorcode "444" is handled. The refresh indicator is stopped for any code
            // once the response arrives.
            if ("444".equals((String) paramAnonymousHashMap.get("errorcode"))) {
               List list = (List) paramAnonymousHashMap.get("list_data1");
                if (list != null && list.size() != 0) {
                  // loadType 1 is the first page: prepend, then keep the list pinned to the
                  // bottom. Other pages are older history, reversed and prepended.
                  if (groupId.loadType != 1) {
                    Collections.reverse(list);
                    groupId.messageList.addAll(0, list);
                    groupId.historyListView.setTranscriptMode(0);
                    // Transcript mode 0 stops auto-scroll so the reader stays at the boundary of
                    // the newly added rows.
                    groupId.historyListView.setSelection(list.size() - 1);
                    groupId.adapter.notifyDataSetInvalidated();
                  } else {
                    groupId.messageList.addAll(0, list);
                    groupId.historyListView.setSelection(groupId.messageList.size());
                    groupId.historyListView.setTranscriptMode(2);
                    groupId.mContext.runOnUiThread(new RefreshAdapterTask(this));
                  }
                }
             }
             groupId.refreshLayout.setRefreshing(false);
    }
}
