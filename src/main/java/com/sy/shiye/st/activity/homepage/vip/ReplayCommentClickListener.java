/*
 * Opens comment entry on the replay screen, but only for users with a stored nickname. Without
 * one, it shows a prompt and starts UpdateNickActivity with request code 213. Otherwise it shows
 * inputView, hides bottomLayout, focuses inputEdit, raises the soft keyboard and labels the send
 * button.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.activity.UpdateNickActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class ReplayCommentClickListener
  implements View.OnClickListener
{
  private final VipPolicyReplayActivity activity;
  
  ReplayCommentClickListener(VipPolicyReplayActivity vipPolicyReplayActivity)
  {
    this.activity = vipPolicyReplayActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Only an empty nickname is sent to the nickname screen here, while ReplayMessageHandler also
    // redirects the anonymous one.
    if (CommonUtils.isEmpty(SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_NICK")))
    {
      Intent intent = new Intent();
      this.activity.showShortMsg("请设置用户昵称后再进行评论");
      intent.setClass(this.activity, UpdateNickActivity.class);
      this.activity.startActivityForResult(intent, 213);
      return;
    }
    this.activity.inputView.setVisibility(View.VISIBLE);
    this.activity.bottomLayout.setVisibility(View.GONE);
    // Focusable-in-touch-mode must be set first; without it requestFocus is refused while the
    // device is in touch mode, and the keyboard has no target.
    this.activity.inputEdit.setFocusableInTouchMode(true);
    this.activity.inputEdit.setFocusable(true);
    this.activity.inputEdit.requestFocus();
    this.activity.inputEdit.requestFocusFromTouch();
    try
    {
      InputMethodManager inputMethodManager = (InputMethodManager)this.activity.getSystemService("input_method");
      // Flag 1 is InputMethodManager.SHOW_IMPLICIT. A failure here is swallowed, so the panel
      // stays open without a keyboard.
      inputMethodManager.showSoftInput(this.activity.inputEdit, 1);
    }
    catch (Exception e) {}
    // The send button reads "评论" (comment).
    this.activity.sendText.setText("评论");
  }
}
