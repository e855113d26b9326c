/*
 * Checks the trimmed comment before posting. Empty text, text equal to the last posted comment
 * (newsContentType), and text over 200 characters each show a message; anything else goes to
 * postComment.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SubmitCommentListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	SubmitCommentListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		String comment = activity.commentInput.getText().toString().trim();
		// The checks run in order, so text that is both a repeat and over 200 characters reports
		// the repeat.
		if (CommonUtils.isEmpty(comment))
			activity.showShortMsg("请输入评论内容");
		else if (!CommonUtils.isEmpty(activity.newsContentType)
				&& activity.newsContentType.equals(comment))
			activity.showShortMsg("评论内容重复，请稍后在评论该内容");
		else if (comment.length() > 200)
			activity.showShortMsg("评论内容不能超过200");
        else
            USNewsDetailActivity.postComment(activity, comment);
	}
}
