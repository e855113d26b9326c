/*
 * Handles the server reply to a posted comment. On code 1 it clears the input, hides the keyboard,
 * closes the input bar, reloads comments and resets the mention and quote state; any other code
 * shows the server's msgtxt. A null reply is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

/** Handles comment submission response: clears input, reloads comments. */
final class CommentPostCallback implements MapConsumer {
  final NewViewDetailActivity activity;
  private final String content;
  
  CommentPostCallback(NewViewDetailActivity activity, String content) {
    this.activity = activity;
    this.content = content;
  }

  @Override
  public final void accept(HashMap map) {
    if (map != null) {
      int code = Integer.parseInt((String) map.get("code"));
      
      if (code == 1) {
        activity.commentInput.setText("");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.commentInput.clearFocus();
        activity.inputBar.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.clickFlag = "1";
        activity.loadComments(true);
        // Keeping the posted text in extraText lets CommentSubmitListener reject the same text if
        // it is submitted again.
        activity.extraText = content;
        // Mention ids and texts are cleared together, since MentionTextWatcher pairs the two lists
        // by index.
        activity.mentionedUserIds.clear();
        activity.mentionTexts.clear();
        activity.quotedUserId = "";
        activity.commentType = "1";
        activity.markRpCountChanged();
      } else {
        activity.showShortMsg((String) map.get("msgtxt"));
      }
    }
  }
}
