package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * Checks the trimmed reply text before posting a comment. In order, it rejects empty text, text
 * equal to the stored draft, and text over 200 characters.
 */
final class DetailSendClickListener implements View.OnClickListener {
    final StairsDetailActivity activity;

    DetailSendClickListener(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String text = activity.inputEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(text)) {
            activity.showShortMsg("请输入评论内容");
        } else if (!CommonUtils.isEmpty(activity.draft) && activity.draft.equals(text)) {
            activity.showShortMsg("评论内容重复，请稍后在评论该内容");
        } else if (text.length() > 200) {
            activity.showShortMsg("评论内容不能超过200");
        } else {
            StairsDetailActivity.postComment(activity, text);
        }
    }
}
