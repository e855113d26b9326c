package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Cancels the comment input: clears text, hides keyboard, restores the content layout. */
final class CommentInputCancelListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  
  CommentInputCancelListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Mention ids and texts are cleared together so the two lists stay index-aligned.
    if (activity.mentionedUserIds.size() != 0) {
      activity.mentionedUserIds.clear();
      activity.mentionTexts.clear();
    }
    
    // Text is cleared before the bar is hidden, so a reopened bar starts empty.
    activity.commentInput.setText("");
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is hidden through the focused view's window token, when a view has focus.
    if (activity.getCurrentFocus() != null)
      imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    activity.commentInput.clearFocus();
    activity.inputBar.setVisibility(View.GONE);
    activity.contentLayout.setVisibility(View.VISIBLE);
  }
}
