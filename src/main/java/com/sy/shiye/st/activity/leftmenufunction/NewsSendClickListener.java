/*
 * Send button for a news comment on the detail screen.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class NewsSendClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    NewsSendClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Trimmed first, so spaces alone count as empty and do not count toward the limit.
        String comment = activity.commentInput.getText().toString().trim();
        // Empty input shows "please enter comment content".
        if (CommonUtils.isEmpty(comment)) {
            activity.showShortMsg("请输入评论内容");
        } else if (comment.length() > 200) {
            activity.showShortMsg("评论内容不能超过200");
        } else {
            AShareIndexNewsDetailActivity.postComment(activity, comment);
        }
    }
}
