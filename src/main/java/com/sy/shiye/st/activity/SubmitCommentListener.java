/*
 * Checks comment text before posting. The input is trimmed, then rejected with a message if it is
 * empty, equals mark (the last successful post) or is over 200 characters; otherwise submitComment
 * sends it. Example: "  hi  " is sent as "hi" unless mark is "hi".
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SubmitCommentListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    SubmitCommentListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        final String s = activity.commentInput.getText().toString().trim();
        if (CommonUtils.isEmpty(s)) {
            activity.showShortMsg("请输入评论内容");
        } else {
            if (!CommonUtils.isEmpty(activity.mark) && activity.mark.equals(s)) {
                activity.showShortMsg("评论内容重复，请稍后在评论该内容");
                return;
            }
            if (s.length() > 200) {
                activity.showShortMsg("评论内容不能超过200");
                return;
            }
            NewsDetailActivity.submitComment(activity, s);
        }
    }
}
