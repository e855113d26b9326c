package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 提交评论
 */
final class SubmitCommentListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    SubmitCommentListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks run in order: empty after trim, equal to lastComment, over 200 characters. Only text
     * passing all three reaches submitComment. For example, 201 characters is refused and 200
     * passes.
     */
    @Override
    public final void onClick(View view) {
        String commentText = activity.commentEditText.getText().toString().trim();
        if (CommonUtils.isEmpty(commentText)) {
            activity.showShortMsg("请输入评论内容");
        } else if (!CommonUtils.isEmpty(activity.lastComment) && activity.lastComment.equals(commentText)) {
            activity.showShortMsg("评论内容重复，请稍后在评论该内容");
        } else if (commentText.length() > 200) {
            activity.showShortMsg("评论内容不能超过200");
        } else {
            AShareIndexNewsDetailActivity.submitComment(activity, commentText);
        }
    }
}
