/*
 * Checks a comment before posting: the trimmed text must be non-empty, differ from the last posted
 * comment and be at most 200 characters; only then is postComment called.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/** 提交评论按钮 */
final class PostCommentClickListener implements View.OnClickListener {
    PostCommentClickListener(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View v) {
        String content = activity.commentInput.getText().toString().trim();
        if (com.sy.shiye.st.util.CommonUtils.isEmpty(content)) {
            activity.showShortMsg("请输入评论内容");
        } else {
            // commentText is set by CommentSubmitCallback after a successful post, so only a
            // repeat of that last comment is refused.
            if (!com.sy.shiye.st.util.CommonUtils.isEmpty(activity.commentText)
                    && activity.commentText.equals(content)) {
                activity.showShortMsg("评论内容重复，请稍后在评论该内容");
            } else if (content.length() > 200) {
                activity.showShortMsg("评论内容不能超过" + 200);
            } else {
                activity.postComment(content);
            }
        }
    }
}
