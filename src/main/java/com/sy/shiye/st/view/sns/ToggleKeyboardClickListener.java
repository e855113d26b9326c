/*
 * Switches the chat input between voice and text mode, based on whether voiceButton is visible.
 * Going to text shows the edit field, swaps the mode icon and asks for the keyboard. Going to
 * voice hides the field and keyboard and closes the action and bottom panels. Either way, a hidden
 * chat list is restored.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import com.sy.shiye.st.R;

final class ToggleKeyboardClickListener implements View.OnClickListener {
 ToggleKeyboardClickListener(SNSGroupChatingView v) {
  this.view = v;
 }

 @Override
 public final void onClick(View v) {
  if (this.view.voiceButton.getVisibility() == View.VISIBLE) {
   this.view.voiceButton.setVisibility(View.GONE);
   this.view.inputEdit.setVisibility(View.VISIBLE);
   this.view.modeSwitchButton.setImageResource(R.drawable.sns_charting_btbtn1bg);
   this.view.inputEdit.setFocusable(true);
   this.view.inputEdit.setFocusableInTouchMode(true);
   try {
    // Flag 2 is InputMethodManager.SHOW_FORCED. Any failure from the input method manager is
    // ignored.
    this.view.inputMethodManager.showSoftInput(this.view.inputEdit, 2);
   } catch (Exception e) {
   }
  } else {
   this.view.voiceButton.setVisibility(View.VISIBLE);
   this.view.inputEdit.setVisibility(View.GONE);
   this.view.inputEdit.clearFocus();
   this.view.modeSwitchButton.setImageResource(R.drawable.sns_charting_btbtn3bg);
   try {
    if (this.view.inputMethodManager.isActive()) {
     // This uses the field's application window token, while the other listeners pass its window
     // token.
     this.view.inputMethodManager.hideSoftInputFromWindow(
       this.view.inputEdit.getApplicationWindowToken(), 0);
    }
   } catch (Exception e) {
   }
   if (this.view.actionPanel.getVisibility() == View.VISIBLE) {
    this.view.actionPanel.setVisibility(View.GONE);
   }
   if (this.view.bottomPanel.getVisibility() == View.VISIBLE) {
    this.view.bottomPanel.setVisibility(View.GONE);
   }

  }

  if (this.view.chatContentView.getVisibility() == View.GONE) {
   this.view.extraPanel.setVisibility(View.GONE);
   this.view.chatContentView.setVisibility(View.VISIBLE);
   SNSGroupChatingView.showChatList(this.view);
   SNSGroupChatingView.uiHandler.sendEmptyMessage(1);
  }
 }

 final SNSGroupChatingView view;
}
