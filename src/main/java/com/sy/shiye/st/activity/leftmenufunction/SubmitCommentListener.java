/*
 * Checks the trimmed comment text before HeadLineDetailActivity.submitComment sends it; empty
 * text, text equal to commentDraft, or text over 200 characters each show a short message and
 * stop.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SubmitCommentListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	SubmitCommentListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		String content = activity.commentInput.getText().toString().trim();
		if (CommonUtils.isEmpty(content)) {
			activity.showShortMsg("请输入评论内容");
		} else {
			// The duplicate check runs only when commentDraft is non-empty.
			if (!CommonUtils.isEmpty(activity.commentDraft) && activity.commentDraft.equals(content)) {
				activity.showShortMsg("评论内容重复，请稍后在评论该内容");
			} else {
				// Length is counted after trimming: 200 characters pass, 201 are refused.
				if (content.length() > 200) {
					activity.showShortMsg("评论内容不能超过200");
				} else {
					HeadLineDetailActivity.submitComment(activity, content);
				}
			}
		}
	}
}
