/*
 * Handles the reply to sending a comment. On code 1 it clears and closes the input panel and
 * reloads the comments. It also stores the sent text in commentDraft, so ReplaySendClickListener
 * rejects an identical resend, and sets replyChanged for the back result. Any other code shows
 * msgtxt; a null map is ignored.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class ReplayPostSuccessCallback
  implements MapConsumer
{
  private final VipPolicyReplayActivity activity;
  
  private final String content;
  
  ReplayPostSuccessCallback(VipPolicyReplayActivity vipPolicyReplayActivity, String content)
  {
    activity = vipPolicyReplayActivity;
    this.content = content;
  }
  
  @Override
  public final void accept(HashMap map)
  {
    if (map != null)
    {
      if (Integer.parseInt((String)map.get("code")) == 1)
      {
        this.activity.inputEdit.setText("");
        ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        this.activity.inputEdit.clearFocus();
        this.activity.inputView.setVisibility(View.GONE);
        this.activity.bottomLayout.setVisibility(View.VISIBLE);
        this.activity.loadComments();
        this.activity.commentDraft = this.content;
        this.activity.replyChanged = true;
        return;
      }
      this.activity.showShortMsg((String)map.get("msgtxt"));
    }
  }
}
