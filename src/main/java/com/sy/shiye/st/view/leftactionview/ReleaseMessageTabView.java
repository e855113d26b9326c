/*
 * A ReleaseTabView of released messages with adapter type 41. updateItem copies the comment and
 * like counts returned by the detail screen into the row at position, sets changed and refreshes
 * the list.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

/**
 * The user's released messages.
 */
public class ReleaseMessageTabView extends ReleaseTabView {

	public ReleaseMessageTabView(BaseActivity activity, String userId) {
		super(activity, userId, UrlConstants.myNewViewListUrl, new String[] { "contentId", "userId", "nickname",
				"headPic", "content", "createTime", "goodFlag", "goodTotal", "commentCount", "readFlag" }, 41);
	}

	/** The counts the message's detail screen returned, put into its row. */
	public void updateItem(String rpCount, String readCount, String position) {
		HashMap row = rowAt(position);
		// Returns with no change when position is not a row or both counts are empty; either count
		// alone is enough to update.
		if (row == null || CommonUtils.isEmpty(rpCount) && CommonUtils.isEmpty(readCount)) {
			return;
		}
		updateCounts(row, rpCount, readCount);
		// changed lets hasChanged report that a row was edited after loading.
		changed = true;
		adapter.notifyDataSetChangedAndClearCachedViews();
	}
}
