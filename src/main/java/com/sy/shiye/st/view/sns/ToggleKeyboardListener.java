/*
 * Toggles the face panel of a SNSOfficeGroupChatingView. When facePanel is closed, it opens
 * panelContainer with facePanel; when it is open, it closes both. Focus moves to focusHolder
 * first, and the soft keyboard is hidden after the toggle on both paths.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import com.sy.shiye.st.R;

final class ToggleKeyboardListener implements View.OnClickListener {
   final SNSOfficeGroupChatingView chatView;

   ToggleKeyboardListener(SNSOfficeGroupChatingView chatView) {
      this.chatView = chatView;
   }

   @Override
   public final void onClick(View view) {
      // focusHolder takes focus away from inputBox before the panels change.
      this.chatView.focusHolder.setFocusable(true);
      this.chatView.focusHolder.setFocusableInTouchMode(true);
      this.chatView.focusHolder.requestFocus();
      this.chatView.focusHolder.requestFocusFromTouch();
      // Opening the face panel hides extraPanel. If
      // emojiPanel is shown, it also switches back to the input box.
      if(this.chatView.facePanel.getVisibility() == View.GONE) {
         this.chatView.panelContainer.setVisibility(View.VISIBLE);
         this.chatView.extraPanel.setVisibility(View.GONE);
         this.chatView.facePanel.setVisibility(View.VISIBLE);
         if(this.chatView.emojiPanel.getVisibility() == View.VISIBLE) {
            this.chatView.emojiPanel.setVisibility(View.GONE);
            this.chatView.inputBox.setVisibility(View.VISIBLE);
            this.chatView.toggleIcon.setImageResource(R.drawable.sns_charting_btbtn1bg);
         }
      } else {
         this.chatView.panelContainer.setVisibility(View.GONE);
         this.chatView.facePanel.setVisibility(View.GONE);
      }

      // Hiding the keyboard runs last on both paths; exceptions are ignored.
      try {
         if(this.chatView.inputMethodManager.isActive()) {
            this.chatView.inputMethodManager.hideSoftInputFromWindow(this.chatView.inputBox.getWindowToken(), 0);
         }
      } catch (Exception e) {
         ;
      }

   }
}
