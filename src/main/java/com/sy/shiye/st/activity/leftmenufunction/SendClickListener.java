/*
 * Checks the comment typed on the host detail screen and posts it only when it is non-empty and at
 * most 200 characters long; otherwise it shows a short message.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SendClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    SendClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty, and leading or trailing
        // spaces don't count toward the limit.
        String content = activity.commentInput.getText().toString().trim();
        if (CommonUtils.isEmpty(content)) {
            activity.showShortMsg("请输入评论内容");
        } else if (content.length() > 200) {
            activity.showShortMsg("评论内容不能超过200");
        } else {
            HostItemDetailActivity.postComment(activity, content);
        }
    }
}
