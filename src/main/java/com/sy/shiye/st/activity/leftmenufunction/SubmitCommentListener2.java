/*
 * Validates the comment before submitComment. Empty text, text equal to replyTarget, and text over
 * 200 characters each show a message and stop. Only text that passes all three checks is sent.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SubmitCommentListener2 implements View.OnClickListener {
    final SpecialDetailActivity activity;

    SubmitCommentListener2(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Trimming first means whitespace-only input counts as empty and the 200 limit applies to
        // the trimmed length.
        String commentText = activity.commentInput.getText().toString().trim();
        if (CommonUtils.isEmpty(commentText)) {
            activity.showShortMsg("请输入评论内容");
        } else if (!CommonUtils.isEmpty(activity.replyTarget) && activity.replyTarget.equals(commentText)) {
            activity.showShortMsg("评论内容重复，请稍后在评论该内容");
        } else if (commentText.length() > 200) {
            activity.showShortMsg("评论内容不能超过200");
        } else {
            SpecialDetailActivity.submitComment(activity, commentText);
        }
    }
}
