/*
 * Checks the trimmed comment text before calling postComment: empty text, text equal to the last
 * posted comment (extraText) and text over 200 characters each show a message instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/** Validates comment input and submits it. */
final class CommentSubmitListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  
  CommentSubmitListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String text = activity.commentInput.getText().toString().trim();
    
    if (CommonUtils.isEmpty(text)) {
      activity.showShortMsg("请输入评论内容");
    } else if (!CommonUtils.isEmpty(activity.extraText) && activity.extraText.equals(text)) {
      activity.showShortMsg("评论内容重复，请稍后在评论该内容");
    } else if (text.length() > 200) {
      activity.showShortMsg("评论内容不能超过200");
    } else {
      activity.postComment(text);
    }
  }
}
