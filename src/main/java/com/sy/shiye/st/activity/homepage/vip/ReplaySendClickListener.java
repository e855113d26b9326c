/*
 * Checks the trimmed comment before sending it. Empty text, text equal to commentDraft, and text
 * over 200 characters each show a message and stop. Anything else is passed to sendComment.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class ReplaySendClickListener implements View.OnClickListener {
  private final VipPolicyReplayActivity activity;
  
  ReplaySendClickListener(VipPolicyReplayActivity vipPolicyReplayActivity)
  {
    this.activity = vipPolicyReplayActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    String str = this.activity.inputEdit.getText().toString().trim();
    if (CommonUtils.isEmpty(str))
    {
      this.activity.showShortMsg("请输入评论内容");
      return;
    }
    // commentDraft is set by ReplayPostSuccessCallback after a successful post; while it is empty,
    // no text counts as a repeat.
    if ((!CommonUtils.isEmpty(this.activity.commentDraft)) && (this.activity.commentDraft.equals(str)))
    {
      this.activity.showShortMsg("评论内容重复，请稍后在评论该内容");
      return;
    }
    // Trimmed text of more than 200 characters is rejected, so 200 is the longest allowed.
    if (str.length() > 200)
    {
      this.activity.showShortMsg("评论内容不能超过200");
      return;
    }
    this.activity.sendComment(str);
  }
}
