/*
 * A ReleaseTabView for talks: the constructor fixes the list url, the row keys and adapter type
 * 43. updateItem writes the counts and vote returned by the talk's detail screen into one row,
 * sets changed and refreshes the adapter.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's talks.
 */
public class ReleaseAnswerTabView extends ReleaseTabView {

	public ReleaseAnswerTabView(BaseActivity activity, String userId) {
		super(activity, userId, UrlConstants.myForumListUrl, new String[] { "talkId", "userId", "nickname",
				"headPic", "talk", "createTime", "talkFlag", "forumVoteList", "voteFlag", "pic", "goodFlag",
				"goodTotal", "commentCount" }, 43);
	}

	/**
	 * The counts the talk's detail screen returned, put into its row; with isChange the user has
	 * voted, and index is the option that got the vote.
	 */
	public void updateItem(String rpCount, String readCount, String position, String index, boolean isChange) {
		HashMap row = rowAt(position);
		// Nothing changes when position is not a row, or when every string is empty and isChange
		// is false. A vote flag alone is enough to update.
		if (row == null || CommonUtils.isEmpty(rpCount) && CommonUtils.isEmpty(readCount) && CommonUtils.isEmpty(index) && !isChange) {
			return;
		}
		if (isChange) {
			row.put("voteFlag", "1");
		}
		// forumVoteList is stored as JSON text, so it is parsed, the chosen option's voteCount is
		// raised by one (for example "7" becomes "8"), and the whole array is written back as
		// text. Any exception here leaves the votes as they were, but the counts below are still
		// applied.
		try {
			if (!CommonUtils.isEmpty(index)) {
				int voteIndex = Integer.parseInt(index);
				JSONArray votes = new JSONArray((String) row.get("forumVoteList"));
				JSONObject vote = JsonHelper.getJsonObjectAt(votes, voteIndex);
				vote.put("voteCount", String.valueOf(Integer.parseInt(JsonHelper.getStringOrEmpty(vote, "voteCount")) + 1));
				row.put("forumVoteList", votes.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		updateCounts(row, rpCount, readCount);
		// changed lets hasChanged report that a row was edited after loading.
		changed = true;
		adapter.notifyDataSetChangedAndClearCachedViews();
	}
}
