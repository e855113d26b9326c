/*
 * Cancels comment entry. It clears the input text, hides the soft keyboard, drops focus from
 * inputEdit and swaps the input panel back out for the bottom bar.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ReplayCommentCancelListener
  implements View.OnClickListener
{
  private final VipPolicyReplayActivity activity;
  
  ReplayCommentCancelListener(VipPolicyReplayActivity vipPolicyReplayActivity)
  {
    this.activity = vipPolicyReplayActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.activity.inputEdit.setText("");
    InputMethodManager inputMethodManager = (InputMethodManager)this.activity.getSystemService("input_method");
    // The window token comes from the currently focused view, so this must run before
    // clearFocus().
    if (this.activity.getCurrentFocus() != null)
      inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    this.activity.inputEdit.clearFocus();
    // inputView and bottomLayout are shown one at a time; ReplayCommentClickListener sets them the
    // other way round.
    this.activity.inputView.setVisibility(View.GONE);
    this.activity.bottomLayout.setVisibility(View.VISIBLE);
  }
  
}
