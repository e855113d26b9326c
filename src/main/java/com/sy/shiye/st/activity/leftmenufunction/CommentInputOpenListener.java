/*
 * Opens the inline comment bar when a nickname is stored, and otherwise sends the user to
 * UpdateNickActivity (request code 213) first. The nickname is read from the USER_INFO preferences
 * on each click, so a nickname set elsewhere takes effect on the next tap.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.activity.UpdateNickActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;

/** Opens the inline comment input bar; redirects to UpdateNickActivity if no user nick is set. */
final class CommentInputOpenListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  
  CommentInputOpenListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String userNick = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK");
    
    if (CommonUtils.isEmpty(userNick)) {
      activity.showShortMsg("请设置用户昵称后再进行评论");
      activity.startActivityForResult(new Intent(activity, UpdateNickActivity.class), 213);
    } else {
      activity.inputBar.setVisibility(View.VISIBLE);
      activity.contentLayout.setVisibility(View.GONE);
      // The field is made focusable before requestFocus, since requestFocus does nothing for a
      // view that cannot take focus.
      activity.commentInput.setFocusableInTouchMode(true);
      activity.commentInput.setFocusable(true);
      activity.commentInput.requestFocus();
      activity.commentInput.requestFocusFromTouch();
      
      // A failure to show the keyboard is ignored, so the bar still opens and the hint text is
      // still set.
      try {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.commentInput, 0x00001);
      } catch (Exception ex) { }
      
      activity.hintText.setText("评论");
    }
  }
}
