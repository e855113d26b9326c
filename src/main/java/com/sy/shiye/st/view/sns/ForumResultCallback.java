/*
 * Merges the list built by ForumListParser into groupView.messageList when a forum request
 * returns, and treats a first load and an older-history load differently according to
 * groupView.loadType.
 */
package com.sy.shiye.st.view.sns;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ForumResultCallback implements MapHandler{
	final SNSGroupChatingView groupView;

	ForumResultCallback(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}
  
	@Override
	public final void handle(HashMap map) {
            // Only errorcode "444" is handled. The refresh indicator is stopped for any code
            // once the response arrives.
            if ("444".equals((String) map.get("errorcode"))) {
               List list = (List) map.get("list_data1");
                if (list != null && list.size() != 0) {
                  // For older history, the batch is reversed and prepended, and transcript mode 0
                  // stops auto-scrolling. The selection goes to the last inserted row: with 20 new
                  // rows, row 19 is selected, just above the previous first message.
                  if (groupView.loadType != 1) {
                    Collections.reverse(list);
                    groupView.messageList.addAll(0, list);
                    groupView.historyListView.setTranscriptMode(0);
                    groupView.historyListView.setSelection(list.size() - 1);
                    groupView.adapter.notifyDataSetInvalidated();
                  } else {
                    // With loadType 1, as set by ConnectRetryTask, rows go in unreversed and
                    // transcript mode 2 keeps the list at the bottom.
                    groupView.messageList.addAll(0, list);
                    groupView.historyListView.setSelection(groupView.messageList.size());
                    groupView.historyListView.setTranscriptMode(2);
                    groupView.mContext.runOnUiThread(new RefreshAdapterTask(this));
                  }
                }
             }
             groupView.refreshLayout.setRefreshing(false);
    }
}
